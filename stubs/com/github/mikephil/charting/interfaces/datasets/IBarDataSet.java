// Stand-in for the MPAndroidChart IBarDataSet: what a bar chart reads from a series.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public interface IBarDataSet {
    List<BarEntry> getEntries();

    String getLabel();

    List<Integer> getColors();
}
