// Stand-in for the MPAndroidChart XAxis: the bar chart always writes its x labels below the bars.
package com.github.mikephil.charting.components;

public class XAxis {
    public enum XAxisPosition { BOTTOM }

    /** The labels are always below the bars, whatever is set here. */
    public void setPosition(XAxisPosition position) {
    }
}
