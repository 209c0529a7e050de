// Stand-in for the AndroidX fragment pager adapter: the pages of a ViewPager are fragments of the
// given manager.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter {
    private final FragmentManager manager;

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    /** The page's fragment. */
    public abstract Fragment getItem(int position);

    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** Creates the page's fragment and view; the pager adds the view. */
    public View instantiateItem(ViewGroup container, int position) {
        // Unlike AndroidX, which returns the fragment, this returns the page's view.
        return manager.create(getItem(position), container);
    }
}
