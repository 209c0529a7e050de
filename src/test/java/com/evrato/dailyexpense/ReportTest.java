/*
 * Checks the charts on the report tab, reached through the second bottom-navigation item. choose
 * sets the period radio button and the month, year and type spinners, and generate also clicks the
 * generate button. Totals and category types draw a pie with one slice per type or category,
 * labelled name and amount. Summary mode hides the pie and draws a bar chart with one data set for
 * expense and one for income, indexed by year. openReport and choose are shared with
 * PdfExportTest, which exports what the same selection would show.
 */
package com.evrato.dailyexpense;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.etebarian.meowbottomnavigation.MeowBottomNavigation;
import com.evrato.dailyexpense.activity.MainActivity2;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    @Test
    public void opensWithNoDataFoundThenDrawsTheTotalsPieOfTheChosenMonth() {
        Records.expense("300", "1", "March", "2025");
        Records.income("700", "1", "March", "2025");
        MainActivity2 main = openReport();
        // The default selection on opening has no data, so a toast is shown and the pie stays
        // hidden.
        assertEquals("No Data Found", ShadowToast.getTextOfLatestToast());
        PieChart pie = main.findViewById(R.id.piechart);
        assertEquals(View.GONE, pie.getVisibility());

        generate(main, R.id.stastics_rb_month, "March", "2025", "Totals");

        assertEquals(View.VISIBLE, pie.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.chart).getVisibility());
        // Slice labels join the name and the summed amount; the slice values are the same sums as
        // floats.
        assertEquals(Arrays.asList("Expense - 300", "Income - 700"), pie.getData().getXVals());
        assertEquals(Arrays.asList(300f, 700f), values(pie.getData()));
        assertEquals("March - 2025 Monthly Report", ((TextView) main.findViewById(R.id.stastics_txtChart)).getText().toString());
    }

    @Test
    public void drawsTheCategoryPieOfAMonthsIncomeAndOfAYearsExpense() {
        Records.income("900", "1", "March", "2025");
        Records.income("250", "2", "March", "2025");
        Records.income("100", "2", "April", "2025");
        Records.expense("40", "1", "March", "2025");
        Records.expense("15", "1", "May", "2025");
        Records.expense("1234.5", "2", "June", "2025");
        MainActivity2 main = openReport();
        PieChart pie = main.findViewById(R.id.piechart);

        generate(main, R.id.stastics_rb_month, "March", "2025", "Income");
        // Income categories 1 and 2 are expected to be named Salary and Business. April's 100
        // falls outside March and is left out.
        assertEquals(Arrays.asList("Salary - 900", "Business - 250"), pie.getData().getXVals());
        assertEquals(Arrays.asList(900f, 250f), values(pie.getData()));

        generate(main, R.id.stastics_rb_year, "March", "2025", "Expense");
        // Year mode sums expenses per category over 2025: Food 40 + 15 = 55 and Transport 1234.5.
        // The larger slice comes first, and the whole sum 55 is printed without a decimal part.
        assertEquals(Arrays.asList("Transport - 1234.5", "Food - 55"), pie.getData().getXVals());
        assertEquals("2025 - Yearly Expense Report", ((TextView) main.findViewById(R.id.stastics_txtChart)).getText().toString());
    }

    @Test
    public void summaryDrawsTheBarsOfYearlyExpenseAndIncomeLabelledByYear() {
        Records.expense("500", "1", "May", "2025");
        Records.expense("70", "1", "May", "2023");
        Records.income("800", "1", "March", "2024");
        Records.income("1200", "1", "March", "2025");
        MainActivity2 main = openReport();

        generate(main, R.id.stastics_rb_summary, "March", "2025", "Totals");

        BarChart bars = main.findViewById(R.id.chart);
        assertEquals(View.VISIBLE, bars.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.piechart).getVisibility());
        BarData data = bars.getData();
        // Years run newest first and include every year with any record, even 2023, which has only
        // an expense.
        assertEquals(Arrays.asList("2025", "2024", "2023"), data.getXVals());
        assertEquals("Expense", data.getDataSets().get(0).getLabel());
        assertBar(500f, 0, data.getDataSets().get(0).getEntries().get(0));
        // Entries are placed by x index, not one per year. Expense has nothing in 2024, so its
        // second entry is 70 at index 2, which is 2023.
        assertBar(70f, 2, data.getDataSets().get(0).getEntries().get(1));
        assertEquals("Income", data.getDataSets().get(1).getLabel());
        assertBar(1200f, 0, data.getDataSets().get(1).getEntries().get(0));
        // Income has nothing in 2023, so its entries sit only at indexes 0 and 1.
        assertBar(800f, 1, data.getDataSets().get(1).getEntries().get(1));
    }

    private static void assertBar(float value, int xIndex, Entry bar) {
        // The tolerance is zero because every value compared here is a whole number.
        assertEquals(value, bar.getVal(), 0f);
        assertEquals(xIndex, bar.getXIndex());
    }

    static MainActivity2 openReport() {
        MainActivity2 main = AppStart.main();
        ((MeowBottomNavigation) main.findViewById(R.id.bottomnav)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    static void choose(MainActivity2 main, int radio, String month, String year, String type) {
        ((RadioButton) main.findViewById(radio)).setChecked(true);
        select(main.findViewById(R.id.stastic_sp_Month), month);
        select(main.findViewById(R.id.stastic_sp_Year), year);
        select(main.findViewById(R.id.stastic_sp_Type), type);
    }

    private static void generate(MainActivity2 main, int radio, String month, String year, String type) {
        choose(main, radio, month, year, type);
        main.findViewById(R.id.stastics_btnGenerate).performClick();
    }

    /**
     * Picks an item by its displayed text, not by position, and fails with the missing text when
     * no item matches.
     */
    private static void select(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(item)) {
                spinner.setSelection(i);
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    /**
     * Collects the pie's values in slice order, so they can be compared with a plain list.
     */
    private static List<Float> values(PieData data) {
        List<Float> values = new ArrayList<>();
        for (Entry entry : data.getDataSet().getEntries()) {
            values.add(entry.getVal());
        }
        return values;
    }
}
