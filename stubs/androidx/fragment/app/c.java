// Stand-in for the AndroidX fragment under its short names: a piece of an activity's screen whose
// view the fragment manager (i) puts in a container.
package androidx.fragment.app;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class c {
    androidx.appcompat.app.c activity;
    View view;

    /** Create. */
    public void a(Bundle savedInstanceState) {
    }

    /** Makes the fragment's view. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** The activity the fragment is in. */
    public final androidx.appcompat.app.c n() {
        return activity;
    }

    /** A string resource. */
    public final String a(int resId) {
        return activity.getString(resId);
    }

    /** The resources. */
    public final Resources p() {
        return activity.getResources();
    }

    /** Starts an activity. */
    public void a(Intent intent) {
        activity.startActivity(intent);
    }

    /** Permission result, handed on by the activity. */
    public void a(int requestCode, String[] permissions, int[] grantResults) {
    }

    /** Activity result, handed on by the activity. */
    public void a(int requestCode, int resultCode, Intent data) {
    }
}
