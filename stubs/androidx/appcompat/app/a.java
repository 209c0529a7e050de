// Stand-in for the AppCompat action bar: hands each call on to the platform ActionBar.
package androidx.appcompat.app;

import android.app.ActionBar;

public class a {
    private final ActionBar bar;

    a(ActionBar bar) {
        this.bar = bar;
    }

    /** Title. */
    public void a(CharSequence title) {
        bar.setTitle(title);
    }

    /** Shows the Up arrow; a tap on it arrives as android.R.id.home. */
    public void b(boolean showUp) {
        bar.setDisplayHomeAsUpEnabled(showUp);
    }

    /** Lets the home button be tapped. */
    public void a(boolean enabled) {
        bar.setHomeButtonEnabled(enabled);
    }

    /** Shows the home part of the bar. */
    public void c(boolean show) {
        bar.setDisplayShowHomeEnabled(show);
    }
}
