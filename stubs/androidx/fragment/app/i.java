// Stand-in for the AndroidX fragment manager: keeps the activity's fragments and puts their views
// in containers.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

public class i {
    private final androidx.appcompat.app.c activity;
    private final List<c> fragments = new ArrayList<>();

    public i(androidx.appcompat.app.c activity) {
        this.activity = activity;
    }

    /** Begins a transaction. */
    public o a() {
        return new o(this);
    }

    /** The fragments whose views are on the screen. */
    public List<c> getFragments() {
        return new ArrayList<>(fragments);
    }

    /** Creates the fragment and its view for the container; the caller adds the view. */
    View create(c fragment, ViewGroup container) {
        fragment.activity = activity;
        fragments.add(fragment);
        fragment.a((android.os.Bundle) null);
        View view = fragment.a(activity.getLayoutInflater(), container, null);
        fragment.view = view;
        return view;
    }

    /** Puts the fragment's view in the container in place of what was there. */
    void replace(int containerId, c fragment) {
        ViewGroup container = activity.findViewById(containerId);
        for (c old : getFragments()) {
            if (isInside(old.view, container)) {
                fragments.remove(old);
            }
        }
        container.removeAllViews();
        View view = create(fragment, container);
        if (view != null) {
            container.addView(view);
        }
    }

    private static boolean isInside(View view, ViewGroup container) {
        for (ViewParent parent = view == null ? null : view.getParent(); parent != null; parent = parent.getParent()) {
            if (parent == container) {
                return true;
            }
        }
        return false;
    }
}
