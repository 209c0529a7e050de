// Stand-in for the AppCompat activity: a platform Activity whose Toolbar becomes the action bar,
// with a fragment manager, and which hands fragments the context-menu choices, permission results
// and activity results the platform gives it.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.i;

public class c extends Activity {
    private final i fragmentManager = new i(this);

    /** Makes the toolbar the action bar. */
    public void a(android.widget.Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar. */
    public a f() {
        return new a(getActionBar());
    }

    /** The fragment manager. */
    public i m() {
        return fragmentManager;
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        for (androidx.fragment.app.c fragment : fragmentManager.getFragments()) {
            if (fragment instanceof Fragment && ((Fragment) fragment).onContextItemSelected(item)) {
                return true;
            }
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (androidx.fragment.app.c fragment : fragmentManager.getFragments()) {
            fragment.a(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (androidx.fragment.app.c fragment : fragmentManager.getFragments()) {
            fragment.a(requestCode, resultCode, data);
        }
    }
}
