// Stand-in for the AndroidX fragment manager: keeps the activity's fragments and puts their views
// in containers.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    private final androidx.appcompat.app.AppCompatActivity activity;
    private final List<Fragment> fragments = new ArrayList<>();

    public FragmentManager(androidx.appcompat.app.AppCompatActivity activity) {
        this.activity = activity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /** The fragments whose views are on the screen. */
    public List<Fragment> getFragments() {
        return new ArrayList<>(fragments);
    }

    /** Creates the fragment and its view for the container; the caller adds the view. */
    View create(Fragment fragment, ViewGroup container) {
        fragment.activity = activity;
        fragments.add(fragment);
        fragment.onCreate(null);
        View view = fragment.onCreateView(activity.getLayoutInflater(), container, null);
        fragment.view = view;
        return view;
    }

    /** Puts the fragment's view in the container in place of what was there. */
    void replace(int containerId, Fragment fragment) {
        // With no view of that id, container is null and removeAllViews throws
        // NullPointerException, where AndroidX throws IllegalArgumentException naming the missing
        // id.
        ViewGroup container = activity.findViewById(containerId);
        for (Fragment old : getFragments()) {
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
