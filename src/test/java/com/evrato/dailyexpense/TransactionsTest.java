/*
 * Drives the transaction history screen under Robolectric: setup stores three expenses and two
 * incomes, opens MainActivity2's third bottom-navigation item and drains the main looper, then
 * each test reads or acts on the Expense and Income tabs' expandable lists of month groups. The
 * helpers build group and child views straight from the adapter for reading, and expand a group to
 * reach an on-screen row for taps and long presses.
 */
package com.evrato.dailyexpense;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.etebarian.meowbottomnavigation.MeowBottomNavigation;
import com.evrato.dailyexpense.activity.ExpenseDetailDisplay;
import com.evrato.dailyexpense.activity.IncomeDetailDisplay;
import com.evrato.dailyexpense.activity.MainActivity2;
import com.evrato.dailyexpense.database.ExpenseDbHelper;
import com.evrato.dailyexpense.database.IncomeDatabase;
import com.evrato.dailyexpense.fragment.ExpenseFragment;
import com.evrato.dailyexpense.fragment.IncomeFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TransactionsTest {
    private MainActivity2 main;

    @Before
    public void storeRowsAndOpenTransactions() {
        // Two expense months result, March with 40 and 1234.5 (1274.5) and April with 15, and one
        // income month, March with 900 and 250 (1150).
        Records.expense("40", "1", "02-03-2025", "March", "2025", "lunch");
        Records.expense("1234.5", "2", "09-03-2025", "March", "2025", "99999");
        Records.expense("15", "1", "01-04-2025", "April", "2025", "99999");
        Records.income("900", "Employer", "1", "05-03-2025", "March", "2025", "99999");
        Records.income("250", "Client", "2", "20-03-2025", "March", "2025", "invoice 7");

        main = AppStart.main();
        ((MeowBottomNavigation) main.findViewById(R.id.bottomnav)).getChildAt(2).performClick();
        // Runs the queued main-looper tasks so what the click posts is done before any test looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsShowExpensesAndIncomesGroupedByMonthWithTotals() {
        ViewPager pager = main.findViewById(R.id.viewpager);
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals("Expense", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("Income", ((TextView) tabs.getChildAt(1)).getText().toString());

        ExpandableListView expenses = main.findViewById(R.id.History_expense_tab_exList);
        assertEquals(View.VISIBLE, pager.getChildAt(0).getVisibility());
        assertEquals(2, expenses.getExpandableListAdapter().getGroupCount());
        // April is listed first; a group shows its total as a decimal, 15.0, while a child keeps
        // the stored amount text, 40.
        assertEquals("April 15.0", groupText(expenses, 0));
        assertEquals("March 1274.5", groupText(expenses, 1));
        assertEquals("Transport 09-03-2025 1234.5", childText(expenses, 1, 0));
        assertEquals("Food 02-03-2025 40", childText(expenses, 1, 1));

        tabs.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.GONE, pager.getChildAt(0).getVisibility());
        ExpandableListView incomes = main.findViewById(R.id.History_income_tab_exList);
        // 900 + 250 = 1150.0; the 250 row dated 20-03 comes ahead of the 900 row dated 05-03.
        assertEquals("March 1150.0", groupText(incomes, 0));
        assertEquals("Business 20-03-2025 250", childText(incomes, 0, 0));

        // Each replace runs the fragment's onCreate and onCreateView again, so the lookups after
        // the commits find newly built lists, and the counts check that the rebuild shows the same
        // two March rows.
        androidx.fragment.app.Fragment incomePage = AppStart.shown(main, IncomeFragment.class);
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, AppStart.shown(main, ExpenseFragment.class)).commit();
        expenses = main.findViewById(R.id.History_expense_tab_exList);
        assertEquals(2, expenses.getExpandableListAdapter().getChildrenCount(1));
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, incomePage).commit();
        incomes = main.findViewById(R.id.History_income_tab_exList);
        assertEquals(2, incomes.getExpandableListAdapter().getChildrenCount(0));
    }

    @Test
    public void tappingAnExpenseOpensItsDetail() {
        ExpandableListView expenses = main.findViewById(R.id.History_expense_tab_exList);
        // Group 1 child 0 is the 1234.5 Transport row, since April is group 0.
        ExpenseDetailDisplay detail = AppStart.next(main, ExpenseDetailDisplay.class, () -> tapChild(expenses, 1, 0));
        assertEquals("09-03-2025", text(detail, R.id.ex_txtDate));
        assertEquals("Transport", text(detail, R.id.ex_txtCategory));
        // The detail screen adds a thousands separator that the list row lacks.
        assertEquals("1,234.5", text(detail, R.id.ex_txtAmount));
        assertEquals("Shop", text(detail, R.id.ex_txtPayee));
        assertEquals("Description (Optional)", text(detail, R.id.ex_txtNotes).trim());
    }

    @Test
    public void tappingAnIncomeOpensItsDetail() {
        ((TabLayout) main.findViewById(R.id.tabs)).getChildAt(1).performClick();
        ExpandableListView incomes = main.findViewById(R.id.History_income_tab_exList);
        IncomeDetailDisplay detail = AppStart.next(main, IncomeDetailDisplay.class, () -> tapChild(incomes, 0, 0));
        assertEquals("20-03-2025", text(detail, R.id.in_txtDate));
        assertEquals("Business", text(detail, R.id.in_txtCategory));
        assertEquals("250", text(detail, R.id.in_txtAmount));
        assertEquals("Client", text(detail, R.id.in_txtPayer));
        assertEquals("invoice 7", text(detail, R.id.in_txtNotes));
    }

    @Test
    public void deletingThroughTheContextMenuRemovesTheRowAndLowersOrDropsTheGroup() {
        ExpandableListView expenses = main.findViewById(R.id.History_expense_tab_exList);
        // Removing 1234.5 leaves two expenses and March at 1274.5 − 1234.5 = 40.0.
        chooseDelete(expenses, 1, 0);
        assertEquals(2, new ExpenseDbHelper(main).getAllExpenses().size());
        assertEquals("March 40.0", groupText(expenses, 1));
        // April's only row goes, so its group goes and March becomes group 0.
        chooseDelete(expenses, 0, 0);
        assertEquals(1, expenses.getExpandableListAdapter().getGroupCount());
        assertEquals("March 40.0", groupText(expenses, 0));

        ((TabLayout) main.findViewById(R.id.tabs)).getChildAt(1).performClick();
        ExpandableListView incomes = main.findViewById(R.id.History_income_tab_exList);
        // Child 1 is the 900 row, leaving 250.0; the expense count staying at 1 shows this delete
        // touched only incomes.
        chooseDelete(incomes, 0, 1);
        assertEquals("March 250.0", groupText(incomes, 0));
        assertEquals(1, new IncomeDatabase(main).getAllIncomes().size());
        assertEquals(1, new ExpenseDbHelper(main).getAllExpenses().size());
    }

    /**
     * The long press's context menu is read back as the latest AlertDialog, must hold exactly one
     * choice, and is clicked; idling lets the delete and list refresh finish before the caller
     * asserts.
     */
    private static void chooseDelete(ExpandableListView list, int group, int child) {
        childView(list, group, child).performLongClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(1, menu.getListView().getAdapter().getCount());
        shadowOf(menu).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tapChild(ExpandableListView list, int group, int child) {
        View row = childView(list, group, child);
        list.performItemClick(row, list.getPositionForView(row), 0);
    }

    private static View childView(ExpandableListView list, int group, int child) {
        list.expandGroup(group);
        shadowOf(Looper.getMainLooper()).idle();
        // A flat position counts group and child rows from the top: group 1 child 0 with group 0
        // collapsed comes after April and March, so flat is 2; minus the first visible position it
        // indexes the on-screen children.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        return list.getChildAt(flat - list.getFirstVisiblePosition());
    }

    private static String groupText(ExpandableListView list, int group) {
        // A fresh view with no convertView works for collapsed groups too.
        return rowText(list.getExpandableListAdapter().getGroupView(group, false, null, list));
    }

    private static String childText(ExpandableListView list, int group, int child) {
        return rowText(list.getExpandableListAdapter().getChildView(group, child, false, null, list));
    }

    /**
     * Joins the direct children's texts with single spaces; each child must be a TextView or the
     * cast throws.
     */
    private static String rowText(View row) {
        StringBuilder text = new StringBuilder();
        android.view.ViewGroup cells = (android.view.ViewGroup) row;
        for (int i = 0; i < cells.getChildCount(); i++) {
            text.append(i == 0 ? "" : " ").append(((TextView) cells.getChildAt(i)).getText());
        }
        return text.toString();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
