/*
 * Tests the home screen of MainActivity2: the bottom navigation swapping fragments in one
 * container, the month summary and pie chart built from stored records, and the budget dialog.
 * YEAR and MONTH hold the current year and the English month name, computed once when the class
 * loads, so the seeded records fall in the month the screen reports.
 */
package com.evrato.dailyexpense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.etebarian.meowbottomnavigation.MeowBottomNavigation;
import com.evrato.dailyexpense.activity.ExpenseActivity;
import com.evrato.dailyexpense.activity.IncomeActivity;
import com.evrato.dailyexpense.activity.MainActivity2;
import com.evrato.dailyexpense.database.BudgetDbHelper;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);
    private static final String MONTH =
            DateFormatSymbols.getInstance(Locale.US).getMonths()[Calendar.getInstance().get(Calendar.MONTH)];

    @Test
    public void bottomNavigationShowsEachTabInTheContainer() {
        MainActivity2 main = AppStart.main();
        MeowBottomNavigation navigation = main.findViewById(R.id.bottomnav);
        ViewGroup container = main.findViewById(R.id.fragment_container);
        TextView title = main.findViewById(R.id.tvtitle);

        // Child index 1 of the navigation view is the Report tab; the title and the container
        // change to its fragment.
        navigation.getChildAt(1).performClick();
        assertEquals("Report", title.getText().toString());
        // The container holds exactly one child, so the previous tab's view is replaced, not
        // stacked.
        assertEquals(1, container.getChildCount());
        assertTrue(main.findViewById(R.id.stastics_btnGenerate) != null);

        navigation.getChildAt(2).performClick();
        // "Trasactions" is the title exactly as the screen sets it, and the Report fragment's
        // button has left the view hierarchy.
        assertEquals("Trasactions", title.getText().toString());
        assertNotNull(main.findViewById(R.id.viewpager));
        assertEquals(null, main.findViewById(R.id.stastics_btnGenerate));

        navigation.getChildAt(3).performClick();
        assertEquals("Reminder", title.getText().toString());
        assertNotNull(main.findViewById(R.id.rem_rv_list));

        // Going back to index 0 shows the home view again, with its pie chart alone in the
        // container.
        navigation.getChildAt(0).performClick();
        assertEquals("Home", title.getText().toString());
        assertEquals(1, container.getChildCount());
        assertNotNull(main.findViewById(R.id.piechart));
    }

    @Test
    public void homeShowsTheMonthsTotalsAndPieAndOpensTheAddScreens() {
        // Two expenses and one income dated in the current month and year, so the home summary
        // counts all three.
        Records.expense("120.5", "1", MONTH, String.valueOf(YEAR));
        Records.expense("30", "1", MONTH, String.valueOf(YEAR));
        Records.income("500", "1", MONTH, String.valueOf(YEAR));

        MainActivity2 main = AppStart.main();

        // Expenses add up to 120.5 + 30 = 150.5, and each label starts with the U+25FC square.
        assertEquals("\u25FC Expenses 150.5", text(main, R.id.txt_expenses));
        assertEquals("\u25FC Income 500", text(main, R.id.txt_income));
        // The balance is income minus expenses: 500 − 150.5 = 349.5.
        assertEquals("\u25FC Balance 349.5", text(main, R.id.txt_balance));
        assertEquals("Current Month Chart - " + MONTH + " " + YEAR, text(main, R.id.txt_month_name));
        PieChart pie = main.findViewById(R.id.piechart);
        PieData data = pie.getData();
        // There are three x labels but only two entries, 150.5 and 500, coloured light_yellow and
        // light_pink.
        assertEquals(Arrays.asList("Expense", "Income", "Balance: 349.5"), data.getXVals());
        assertEquals(150.5f, data.getDataSet().getEntries().get(0).getVal(), 0f);
        assertEquals(500f, data.getDataSet().getEntries().get(1).getVal(), 0f);
        assertEquals(Arrays.asList(main.getColor(R.color.light_yellow), main.getColor(R.color.light_pink)),
                data.getDataSet().getColors());
        assertEquals(MONTH + "\n" + YEAR, pie.getCenterText());
        // With no budget stored, the description ends right after "Budget: ".
        assertEquals("Budget: ", pie.getDescription());

        // Both add buttons must start their screens; next throws if a different class was started.
        main.findViewById(R.id.add_income).performClick();
        AppStart.next(main, IncomeActivity.class);
        main.findViewById(R.id.add_expense).performClick();
        AppStart.next(main, ExpenseActivity.class);
    }

    @Test
    public void budgetDialogStoresTheAmountAndHomeShowsIt() {
        MainActivity2 main = AppStart.main();
        main.findViewById(R.id.add_budget).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The header and the Add button both carry 0xFF9C1B22 as a ColorDrawable background; the
        // cast fails if either background is another kind of drawable.
        assertEquals(0xFF9C1B22, ((ColorDrawable) dialog.findViewById(R.id.dash_header).getBackground()).getColor());
        assertEquals(0xFF9C1B22, ((ColorDrawable) dialog.findViewById(R.id.dash_option_btnAdd).getBackground()).getColor());

        ((EditText) dialog.findViewById(R.id.dash_edtBudget)).setText("900");
        dialog.findViewById(R.id.dash_option_btnAdd).performClick();

        // The budget is stored under the current month name.
        assertEquals("900", new BudgetDbHelper(main).getBudgetAmount(MONTH));
        // Saving starts MainActivity2 again, and the new instance shows the stored amount in the
        // pie description.
        MainActivity2 reopened = AppStart.next(main, MainActivity2.class);
        assertEquals("Budget: 900", ((PieChart) reopened.findViewById(R.id.piechart)).getDescription());
    }

    private static String text(MainActivity2 main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
