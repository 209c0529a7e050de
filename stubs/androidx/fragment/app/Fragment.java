// Stand-in for the AndroidX Fragment: a piece of an activity's screen whose view the fragment
// manager puts in a container, with the context menu of a registered view.
package androidx.fragment.app;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

public class Fragment implements View.OnCreateContextMenuListener {
    AppCompatActivity activity;
    View view;

    public void onCreate(Bundle savedInstanceState) {
    }

    /** Makes the fragment's view. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** The activity the fragment is in. */
    public final AppCompatActivity getActivity() {
        return activity;
    }

    public final String getString(int resId) {
        // Before the fragment manager sets activity, this and the calls below throw
        // NullPointerException, where an unattached AndroidX Fragment throws
        // IllegalStateException.
        return activity.getString(resId);
    }

    public final Resources getResources() {
        return activity.getResources();
    }

    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }

    /** Permission result, handed on by the activity. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /** Activity result, handed on by the activity. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Long-presses on the view open this fragment's context menu. */
    public void registerForContextMenu(View view) {
        view.setOnCreateContextMenuListener(this);
    }

    /** No fragment of this app adds options menu items, so there is nothing to keep. */
    public void setHasOptionsMenu(boolean hasMenu) {
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
    }

    /** Handed on by the activity; true when this fragment handled the choice. */
    public boolean onContextItemSelected(MenuItem item) {
        return false;
    }
}
