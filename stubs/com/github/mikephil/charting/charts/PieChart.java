// Stand-in for the MPAndroidChart PieChart view: keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * There is no touch handling, so tapping a slice does not highlight it as MPAndroidChart does by
 * default.
 */
public class PieChart extends Chart {
    private PieData data;
    private boolean usePercentValues;
    private boolean drawHoleEnabled = true;
    private boolean drawSliceText = true;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private String centerText;
    private float centerTextSize = 12f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    /** Whether each slice's value is written as its share of the sum, out of 100. */
    public void setUsePercentValues(boolean usePercentValues) {
        this.usePercentValues = usePercentValues;
        invalidate();
    }

    public void setDrawHoleEnabled(boolean drawHoleEnabled) {
        this.drawHoleEnabled = drawHoleEnabled;
        invalidate();
    }

    /** Radius of the hole, in percent of the pie's radius. */
    public void setHoleRadius(float holeRadius) {
        this.holeRadius = holeRadius;
        invalidate();
    }

    /** Radius of the see-through ring around the hole, in percent of the pie's radius. */
    public void setTransparentCircleRadius(float transparentCircleRadius) {
        this.transparentCircleRadius = transparentCircleRadius;
        invalidate();
    }

    public void setCenterText(String centerText) {
        this.centerText = centerText;
        invalidate();
    }

    public String getCenterText() {
        return centerText;
    }

    /** Size of the centre text, in dp. */
    public void setCenterTextSize(float centerTextSize) {
        this.centerTextSize = centerTextSize;
        invalidate();
    }

    /** Whether each slice also shows its x label under its value. */
    public void setDrawSliceText(boolean drawSliceText) {
        this.drawSliceText = drawSliceText;
        invalidate();
    }

    /** Nothing turns the pie by touch here, so there is nothing to switch off. */
    public void setRotationEnabled(boolean enabled) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // An empty view without data, whereas MPAndroidChart writes its no-data text.
        if (data == null) {
            return;
        }
        List<Entry> entries = data.getDataSet().getEntries();
        List<Integer> colors = data.getDataSet().getColors();
        List<String> xVals = data.getXVals();

        // Every x label goes in the legend, keyed with the colour of the slice at that x index.
        List<Integer> keys = new ArrayList<>();
        for (int j = 0; j < xVals.size(); j++) {
            Integer key = null;
            for (int i = 0; i < entries.size(); i++) {
                if (entries.get(i).getXIndex() == j) {
                    key = colors.get(i % colors.size());
                    break;
                }
            }
            keys.add(key);
        }
        float legendHeight = drawLegend(canvas, xVals, keys);
        drawDescription(canvas, getHeight() - legendHeight);

        float cx = getWidth() / 2f;
        float cy = (getHeight() - legendHeight) / 2f;
        float radius = Math.min(getWidth(), getHeight() - legendHeight) / 2f - dp(PAD_DP);
        if (radius <= 0) {
            return;
        }
        float sum = 0f;
        for (Entry entry : entries) {
            sum += entry.getVal();
        }

        // Slices from the top, clockwise, coloured in the order the entries were added.
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = 270f;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = sum == 0 ? 0 : 360f * entries.get(i).getVal() / sum;
            paint.setColor(colors.get(i % colors.size()));
            canvas.drawArc(oval, angle, sweep, true, paint);
            angle += sweep;
        }

        float hole = drawHoleEnabled ? radius * holeRadius / 100f : 0f;
        if (drawHoleEnabled) {
            if (transparentCircleRadius > holeRadius) {
                paint.setColor(Color.argb(100, 255, 255, 255));
                canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
            }
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, hole, paint);
        }

        // Each value in the middle of its slice's ring.
        PercentFormatter formatter = data.getValueFormatter();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(dp(data.getValueTextSize()));
        paint.setColor(data.getValueTextColor());
        float textRadius = (radius + hole) / 2f;
        angle = 270f;
        for (Entry entry : entries) {
            float sweep = sum == 0 ? 0 : 360f * entry.getVal() / sum;
            double middle = Math.toRadians(angle + sweep / 2f);
            float x = cx + textRadius * (float) Math.cos(middle);
            float y = cy + textRadius * (float) Math.sin(middle);
            float value = usePercentValues && sum != 0 ? entry.getVal() / sum * 100f : entry.getVal();
            String text = formatter != null ? formatter.getFormattedValue(value) : String.valueOf(value);
            canvas.drawText(text, x, y, paint);
            int xIndex = entry.getXIndex();
            if (drawSliceText && xIndex >= 0 && xIndex < xVals.size()) {
                canvas.drawText(String.valueOf(xVals.get(xIndex)), x, y + paint.getTextSize(), paint);
            }
            angle += sweep;
        }

        if (centerText != null) {
            paint.setColor(Color.BLACK);
            paint.setTextSize(dp(centerTextSize));
            String[] lines = centerText.split("\n");
            float lineHeight = paint.getFontSpacing();
            float y = cy - lineHeight * (lines.length - 1) / 2f + paint.getTextSize() / 3f;
            for (String line : lines) {
                canvas.drawText(line, cx, y, paint);
                y += lineHeight;
            }
        }
    }
}
