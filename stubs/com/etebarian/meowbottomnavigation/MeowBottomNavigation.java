// Stand-in for the bottom navigation view: a row of clickable icons, each with a word under it taken
// from the icon's resource name (ic_home -> Home); a tap marks that item as the chosen one and tells
// the listener which item it was. The first item is the chosen one until another is tapped.
package com.etebarian.meowbottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows each icon with a text label in a flat row, where the library draws icons only and lifts
 * the chosen one into a curved bump.
 */
public class MeowBottomNavigation extends LinearLayout {
    private Function1<Model, Unit> listener;

    public MeowBottomNavigation(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public MeowBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void add(final Model item) {
        String name = getResources().getResourceEntryName(item.icon).replaceFirst("^ic_", "");
        TextView icon = new TextView(getContext());
        icon.setText(Character.toUpperCase(name.charAt(0)) + name.substring(1));
        icon.setCompoundDrawablesWithIntrinsicBounds(0, item.icon, 0, 0);
        icon.setGravity(Gravity.CENTER);
        icon.setClickable(true);
        icon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(v);
                if (listener != null) {
                    listener.invoke(item);
                }
            }
        });
        addView(icon, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        if (getChildCount() == 1) {
            choose(icon);
        }
    }

    private void choose(View chosen) {
        for (int position = 0; position < getChildCount(); position++) {
            TextView item = (TextView) getChildAt(position);
            item.setSelected(item == chosen);
            item.setBackgroundColor(item == chosen ? 0xFF9C1B22 : Color.TRANSPARENT);
            item.setTextColor(item == chosen ? Color.WHITE : 0xFF424242);
        }
    }

    public void setOnClickMenuListener(Function1<Model, Unit> listener) {
        this.listener = listener;
    }

    public static class Model {
        private final int id;
        private final int icon;

        public Model(int id, int icon) {
            this.id = id;
            this.icon = icon;
        }

        public int getId() {
            return id;
        }
    }
}
