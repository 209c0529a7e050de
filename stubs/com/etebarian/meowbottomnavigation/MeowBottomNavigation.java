// Stand-in for the bottom navigation view: a row of clickable icons; a tap tells the listener which item it was.
package com.etebarian.meowbottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import a.d;

public class MeowBottomNavigation extends LinearLayout {
    private a.a.a.a_2<a_2, d> listener;

    public MeowBottomNavigation(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public MeowBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void a(final a_2 item) {
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(item.b);
        icon.setClickable(true);
        icon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.a(item);
                }
            }
        });
        addView(icon, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setOnClickMenuListener(a.a.a.a_2<a_2, d> listener) {
        this.listener = listener;
    }

    public static class a_2 {
        private final int a;
        private final int b;

        public a_2(int id, int icon) {
            a = id;
            b = icon;
        }

        public int b() {
            return a;
        }
    }
}
