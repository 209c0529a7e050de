// Stand-in for the Material TabLayout: one tab per page of a ViewPager, titled by its adapter; a
// tap on a tab shows that page. The chosen tab is red, bold and underlined, the others grey.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public class TabLayout extends LinearLayout {
    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupWithViewPager(final ViewPager viewPager) {
        removeAllViews();
        // The tabs are built once, so later swipes or adapter changes leave them as they are,
        // whereas Material's TabLayout follows both, and a missing adapter throws here instead of
        // showing no tabs.
        for (int position = 0; position < viewPager.getAdapter().getCount(); position++) {
            final int page = position;
            TextView tab = new TextView(getContext());
            tab.setText(viewPager.getAdapter().getPageTitle(position));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(page);
                    select(page);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        select(viewPager.getCurrentItem());
    }

    private void select(int page) {
        for (int position = 0; position < getChildCount(); position++) {
            TextView tab = (TextView) getChildAt(position);
            tab.setSelected(position == page);
            tab.setTextColor(position == page ? 0xFF9C1B22 : 0xFF757575);
            tab.setTypeface(null, position == page ? Typeface.BOLD : Typeface.NORMAL);
            tab.setPaintFlags(position == page ? tab.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG
                    : tab.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        }
    }
}
