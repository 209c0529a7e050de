// Stand-in for the AndroidX fragment pager adapter: the pages of a ViewPager are fragments of the
// given manager.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

public abstract class l {
    private final i manager;

    public l(i manager) {
        this.manager = manager;
    }

    /** The page's fragment. */
    public abstract c a(int position);

    /** Page count. */
    public abstract int b();

    /** Page title. */
    public CharSequence c(int position) {
        return null;
    }

    /** Creates the page's fragment and view; the pager adds the view. */
    public View instantiateItem(ViewGroup container, int position) {
        return manager.create(a(position), container);
    }
}
