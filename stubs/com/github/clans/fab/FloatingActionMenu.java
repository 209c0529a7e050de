// Stand-in for the floating action menu: a column holding its buttons, all shown.
package com.github.clans.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Always open, unlike the library's menu, which starts closed.
 */
public class FloatingActionMenu extends LinearLayout {
    public FloatingActionMenu(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
