// Stand-in for the MPAndroidChart Chart base view: holds the description and legend both charts draw.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;

import java.util.List;

public abstract class Chart extends View {
    /** Size of legend, label and description text, in dp. */
    protected static final float TEXT_DP = 12f;
    /** Margin around what is drawn, in dp. */
    protected static final float PAD_DP = 4f;

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Legend legend = new Legend();
    /**
     * Null by default, so nothing is written until a description is set, whereas MPAndroidChart
     * draws a default description text unless it is cleared.
     */
    private String description;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDescription(String description) {
        this.description = description;
        invalidate();
    }

    public String getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** No animation: the chart is simply drawn again, whole. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /**
     * Draws the legend at the bottom, from the left: one key per label, with its colour
     * (none where the colour is null). Returns the height it takes.
     */
    protected float drawLegend(Canvas canvas, List<String> labels, List<Integer> colors) {
        paint.setTextSize(dp(TEXT_DP));
        paint.setTextAlign(Paint.Align.LEFT);
        float lineHeight = paint.getTextSize() + dp(legend.getYEntrySpace());
        int lines = layoutLegend(null, labels, colors, 0f, lineHeight);
        float height = lines * lineHeight + dp(legend.getYOffset());
        layoutLegend(canvas, labels, colors, getHeight() - height, lineHeight);
        return height;
    }

    /** Places the keys on lines (drawing them when canvas is not null) and returns the number of lines. */
    private int layoutLegend(Canvas canvas, List<String> labels, List<Integer> colors, float top,
                             float lineHeight) {
        float size = paint.getTextSize();
        float start = dp(PAD_DP);
        float x = start;
        int line = 0;
        for (int i = 0; i < labels.size(); i++) {
            String label = String.valueOf(labels.get(i));
            float width = size * 1.5f + paint.measureText(label);
            if (legend.isWordWrapEnabled() && x > start && x + width > getWidth() - start) {
                line++;
                x = start;
            }
            if (canvas != null) {
                float y = top + line * lineHeight;
                Integer color = colors.get(i);
                if (color != null) {
                    paint.setColor(color);
                    if (legend.getForm() == Legend.LegendForm.CIRCLE) {
                        canvas.drawCircle(x + size / 2f, y + size / 2f, size / 2f, paint);
                    } else {
                        canvas.drawRect(x, y, x + size, y + size, paint);
                    }
                }
                paint.setColor(Color.BLACK);
                canvas.drawText(label, x + size * 1.5f, y + size * 0.85f, paint);
            }
            x += width + dp(legend.getXEntrySpace());
        }
        return labels.isEmpty() ? 0 : line + 1;
    }

    /** Writes the description at the right, just above the given bottom. */
    protected void drawDescription(Canvas canvas, float bottom) {
        if (description == null || description.isEmpty()) {
            return;
        }
        paint.setTextSize(dp(TEXT_DP));
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setColor(Color.BLACK);
        canvas.drawText(description, getWidth() - dp(PAD_DP), bottom - dp(PAD_DP), paint);
    }
}
