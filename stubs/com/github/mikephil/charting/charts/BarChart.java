// Stand-in for the MPAndroidChart BarChart view: keeps the data it is given and draws it as plain bars.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class BarChart extends Chart {
    private BarData data;
    private final XAxis xAxis = new XAxis();

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn without data, whereas MPAndroidChart writes its no-data text.
        if (data == null) {
            return;
        }
        List<IBarDataSet> sets = data.getDataSets();
        List<String> xVals = data.getXVals();

        // One legend key per series, in its first colour.
        List<String> labels = new ArrayList<>();
        List<Integer> keys = new ArrayList<>();
        for (IBarDataSet set : sets) {
            labels.add(set.getLabel());
            keys.add(set.getColors().get(0));
        }
        float legendHeight = drawLegend(canvas, labels, keys);
        drawDescription(canvas, getHeight() - legendHeight);

        paint.setTextSize(dp(TEXT_DP));
        paint.setTextAlign(Paint.Align.CENTER);
        float pad = dp(PAD_DP);
        float text = paint.getTextSize();
        float left = pad;
        float right = getWidth() - pad;
        float top = pad + text;
        float bottom = getHeight() - legendHeight - text - 2 * pad;
        int groups = xVals.size();
        float max = 0f;
        for (IBarDataSet set : sets) {
            for (BarEntry entry : set.getEntries()) {
                groups = Math.max(groups, entry.getXIndex() + 1);
                max = Math.max(max, entry.getVal());
            }
        }
        if (bottom <= top || groups == 0 || sets.isEmpty()) {
            return;
        }
        if (max <= 0) {
            max = 1f;
        }

        // Each x index is a group with one bar per series, side by side; heights from 0 up to the largest value.
        float groupWidth = (right - left) / groups;
        float barWidth = groupWidth * 0.8f / sets.size();
        for (int s = 0; s < sets.size(); s++) {
            List<BarEntry> entries = sets.get(s).getEntries();
            List<Integer> colors = sets.get(s).getColors();
            for (int k = 0; k < entries.size(); k++) {
                BarEntry entry = entries.get(k);
                float x = left + entry.getXIndex() * groupWidth + groupWidth * 0.1f + s * barWidth;
                // Negative values are clamped to the baseline here, whereas MPAndroidChart draws
                // those bars below zero.
                float y = bottom - (bottom - top) * Math.max(entry.getVal(), 0f) / max;
                paint.setColor(colors.get(k % colors.size()));
                canvas.drawRect(x, y, x + barWidth, bottom, paint);
                paint.setColor(Color.BLACK);
                canvas.drawText(String.valueOf(entry.getVal()), x + barWidth / 2f, y - pad / 2f, paint);
            }
        }

        // The x labels below the bars.
        paint.setColor(Color.BLACK);
        // Only a baseline is drawn, with no y axes or grid lines, unlike MPAndroidChart's default
        // left and right axes with grids.
        canvas.drawLine(left, bottom, right, bottom, paint);
        for (int g = 0; g < xVals.size(); g++) {
            canvas.drawText(String.valueOf(xVals.get(g)), left + (g + 0.5f) * groupWidth, bottom + pad + text, paint);
        }
    }
}
