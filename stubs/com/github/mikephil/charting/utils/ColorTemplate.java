// Stand-in for the MPAndroidChart ColorTemplate: turns a "#rrggbb" string into a colour int.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {
    public static int rgb(String hex) {
        // Color.parseColor needs the leading # and also takes colour names, unlike
        // MPAndroidChart's rgb, which strips the # and reads hex digits only.
        return Color.parseColor(hex);
    }
}
