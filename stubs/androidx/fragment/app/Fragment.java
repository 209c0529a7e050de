// Stand-in for the AndroidX Fragment: the fragment stand-in (c) under its long names, with the
// context menu of a registered view.
package androidx.fragment.app;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends c implements View.OnCreateContextMenuListener {
    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public final void a(Bundle savedInstanceState) {
        onCreate(savedInstanceState);
    }

    @Override
    public final View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState);
    }

    public final androidx.appcompat.app.c getActivity() {
        return n();
    }

    public final String getString(int resId) {
        return a(resId);
    }

    public final Resources getResources() {
        return p();
    }

    public void startActivity(Intent intent) {
        a(intent);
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
