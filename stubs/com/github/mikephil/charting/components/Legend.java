// Stand-in for the MPAndroidChart Legend: how the chart lays out its colour keys below the chart.
package com.github.mikephil.charting.components;

public class Legend {
    /**
     * Each enum holds only the one constant in use, whereas MPAndroidChart's enums offer several.
     */
    public enum LegendPosition { BELOW_CHART_LEFT }

    public enum LegendDirection { LEFT_TO_RIGHT }

    public enum LegendForm { CIRCLE }

    // No form set: the keys are squares.
    private LegendForm form;
    private float xEntrySpace = 6f;
    private float yEntrySpace = 0f;
    private float yOffset = 3f;
    private boolean wordWrapEnabled;

    /** The chart draws the legend below itself, from the left, whatever is set here. */
    public void setPosition(LegendPosition position) {
    }

    /** The keys always run left to right. */
    public void setDirection(LegendDirection direction) {
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }

    /** Space between two keys on a line, in dp. */
    public void setXEntrySpace(float xEntrySpace) {
        this.xEntrySpace = xEntrySpace;
    }

    public float getXEntrySpace() {
        return xEntrySpace;
    }

    /** Space between two lines of keys, in dp. */
    public void setYEntrySpace(float yEntrySpace) {
        this.yEntrySpace = yEntrySpace;
    }

    public float getYEntrySpace() {
        return yEntrySpace;
    }

    /** Space between the legend and the bottom edge, in dp. */
    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public float getYOffset() {
        return yOffset;
    }

    /** Whether keys that do not fit on a line go on to the next one. */
    public void setWordWrapEnabled(boolean wordWrapEnabled) {
        this.wordWrapEnabled = wordWrapEnabled;
    }

    public boolean isWordWrapEnabled() {
        return wordWrapEnabled;
    }
}
