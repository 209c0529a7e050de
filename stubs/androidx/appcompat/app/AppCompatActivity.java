// Stand-in for AppCompatActivity: a platform Activity whose Toolbar becomes the action bar,
// with a fragment manager, and which hands fragments the context-menu choices, permission results
// and activity results the platform gives it.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class AppCompatActivity extends Activity {
    private final FragmentManager fragmentManager = new FragmentManager(this);

    /** Makes the toolbar the action bar. */
    public void setSupportActionBar(android.widget.Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        // AppCompat returns null when the activity has no action bar; this always returns a
        // wrapper, whose calls then throw NullPointerException if getActionBar() is null.
        return new ActionBar(getActionBar());
    }

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment.onContextItemSelected(item)) {
                return true;
            }
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (Fragment fragment : fragmentManager.getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (Fragment fragment : fragmentManager.getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
