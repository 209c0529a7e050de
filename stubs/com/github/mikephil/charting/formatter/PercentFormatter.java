// Stand-in for the MPAndroidChart PercentFormatter: writes a value as a percent, e.g. 30 as "30.0 %".
package com.github.mikephil.charting.formatter;

public class PercentFormatter {
    public String getFormattedValue(float value) {
        // There is no digit grouping here, so 1234.5 gives "1234.5 %" where MPAndroidChart gives
        // "1,234.5 %".
        return String.format("%.1f %%", value);
    }
}
