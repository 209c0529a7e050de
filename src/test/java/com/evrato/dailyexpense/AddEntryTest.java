/*
 * Runs the add-expense and add-income screens end to end under Robolectric. Each test starts the
 * app through AppStart, clicks an add button on the home screen, fills the form and presses the
 * save menu item, then reads the rows back through ExpenseDbHelper or IncomeDatabase. The helpers
 * at the bottom pick a date through the real DatePickerDialog, choose a spinner row, and format
 * today's date in the same dd-MM-yyyy form the screens show. Together the tests fix the stored
 * fields, the form reset after a save, the fallback to today's date and the validation messages.
 */
package com.evrato.dailyexpense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.evrato.dailyexpense.activity.ExpenseActivity;
import com.evrato.dailyexpense.activity.IncomeActivity;
import com.evrato.dailyexpense.activity.MainActivity2;
import com.evrato.dailyexpense.database.ExpenseDbHelper;
import com.evrato.dailyexpense.database.IncomeDatabase;
import com.evrato.dailyexpense.model.Expense;
import com.evrato.dailyexpense.model.Income;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AddEntryTest {
    @Test
    public void expenseIsSavedWithPickedDateAndCategoryThenTheNextUnderTodayThenUpGoesHome() {
        MainActivity2 main = AppStart.main();
        main.findViewById(R.id.add_expense).performClick();
        ExpenseActivity screen = AppStart.next(main, ExpenseActivity.class);
        assertEquals("Add Expense", screen.getActionBar().getTitle().toString());
        // A newly opened screen already shows today's date.
        assertEquals(today(), text(screen, R.id.ex_edtDate));

        // The month is zero-based, as in Calendar: 2 means March, which gives "07-03-2025" and the
        // month "March".
        pickDate(screen, R.id.ex_edtDate, 2025, 2, 7);
        assertEquals("07-03-2025", text(screen, R.id.ex_edtDate));
        // Spinner position 2 is stored as category id "3", as asserted below.
        selectCategory(screen, 2);
        ((EditText) screen.findViewById(R.id.ex_edtAmount)).setText("42.5");
        ((EditText) screen.findViewById(R.id.ex_edtPayee)).setText("Grocer");
        shadowOf(screen).clickMenuItem(R.id.menu_item_save);

        List<Expense> saved = new ExpenseDbHelper(screen).getAllExpenses();
        assertEquals(1, saved.size());
        Expense expense = saved.get(0);
        assertEquals("42.5", expense.getAmount());
        assertEquals("Grocer", expense.getPayee());
        assertEquals("07-03-2025", expense.getDate());
        assertEquals("March", expense.getMonth());
        assertEquals("2025", expense.getYear());
        assertEquals("3", expense.getCategoryId());
        // No notes were typed, yet the expense stores "99999"; the test fixes that value.
        assertEquals("99999", expense.getNotes());
        // A successful save clears the amount field.
        assertEquals("", text(screen, R.id.ex_edtAmount));
        assertEquals("Record Saved Successfully", ShadowToast.getTextOfLatestToast());

        // The date field also goes back to today after a save, so the second expense, with no date
        // picked, is stored under today's date, month name and year.
        assertEquals(today(), text(screen, R.id.ex_edtDate));
        ((EditText) screen.findViewById(R.id.ex_edtAmount)).setText("3");
        ((EditText) screen.findViewById(R.id.ex_edtPayee)).setText("Baker");
        shadowOf(screen).clickMenuItem(R.id.menu_item_save);
        Expense next = new ExpenseDbHelper(screen).getAllExpenses().get(1);
        assertEquals(today(), next.getDate());
        assertEquals(today("MMMM"), next.getMonth());
        assertEquals(today("yyyy"), next.getYear());

        // The Up button must start MainActivity2 and finish this screen.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        AppStart.next(screen, MainActivity2.class);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void incomeIsSavedWithItsCategoryAndNotesThenTheNextUnderToday() {
        MainActivity2 main = AppStart.main();
        main.findViewById(R.id.add_income).performClick();
        IncomeActivity screen = AppStart.next(main, IncomeActivity.class);
        assertEquals("Add Income", screen.getActionBar().getTitle().toString());

        // Month 0 is January, which gives "15-01-2026" and the month "January".
        pickDate(screen, R.id.in_edtDate, 2026, 0, 15);
        // Position 1 is stored as category id "2".
        selectCategory(screen, 1);
        ((EditText) screen.findViewById(R.id.in_edtAmount)).setText("1500");
        ((EditText) screen.findViewById(R.id.in_edtPayer)).setText("Employer");
        ((EditText) screen.findViewById(R.id.in_edtNotes)).setText("bonus");
        shadowOf(screen).clickMenuItem(R.id.menu_item_save);

        List<Income> saved = new IncomeDatabase(screen).getAllIncomes();
        assertEquals(1, saved.size());
        Income income = saved.get(0);
        assertEquals("1500", income.getAmount());
        assertEquals("Employer", income.getPayer());
        assertEquals("15-01-2026", income.getDate());
        assertEquals("January", income.getMonth());
        assertEquals("2026", income.getYear());
        assertEquals("2", income.getCategoryId());
        assertEquals("bonus", income.getNotes());
        // A save clears the payer field.
        assertEquals("", text(screen, R.id.in_edtPayer));

        ((EditText) screen.findViewById(R.id.in_edtAmount)).setText("20");
        ((EditText) screen.findViewById(R.id.in_edtPayer)).setText("Client");
        shadowOf(screen).clickMenuItem(R.id.menu_item_save);
        // The second income gets today's date, so the 15-01-2026 picked earlier does not carry
        // over to the next save.
        Income next = new IncomeDatabase(screen).getAllIncomes().get(1);
        assertEquals(today(), next.getDate());
        assertEquals(today("MMMM"), next.getMonth());
        assertEquals(today("yyyy"), next.getYear());
    }

    @Test
    public void anEmptyAmountOrPayeeOrPayerShowsItsMessageAndSavesNothing() {
        MainActivity2 main = AppStart.main();
        main.findViewById(R.id.add_expense).performClick();
        ExpenseActivity expenseScreen = AppStart.next(main, ExpenseActivity.class);
        ((EditText) expenseScreen.findViewById(R.id.ex_edtPayee)).setText("Grocer");
        // With the amount empty and the payee filled, the amount message appears.
        shadowOf(expenseScreen).clickMenuItem(R.id.menu_item_save);
        assertEquals(expenseScreen.getString(R.string.err_msg_amount), ShadowToast.getTextOfLatestToast());
        ((EditText) expenseScreen.findViewById(R.id.ex_edtAmount)).setText("5");
        ((EditText) expenseScreen.findViewById(R.id.ex_edtPayee)).setText(" ");
        shadowOf(expenseScreen).clickMenuItem(R.id.menu_item_save);
        assertEquals(expenseScreen.getString(R.string.err_msg_payee), ShadowToast.getTextOfLatestToast());
        // Neither rejected save wrote a row.
        assertEquals(0, new ExpenseDbHelper(main).getAllExpenses().size());

        main.findViewById(R.id.add_income).performClick();
        IncomeActivity incomeScreen = AppStart.next(main, IncomeActivity.class);
        ((EditText) incomeScreen.findViewById(R.id.in_edtAmount)).setText("5");
        // An income with an amount but no payer shows the payer message.
        shadowOf(incomeScreen).clickMenuItem(R.id.menu_item_save);
        assertEquals(incomeScreen.getString(R.string.err_msg_payer), ShadowToast.getTextOfLatestToast());
        assertEquals(0, new IncomeDatabase(main).getAllIncomes().size());
    }

    private static void pickDate(Activity screen, int field, int year, int month, int day) {
        screen.findViewById(field).performClick();
        // The click on the date field opens a DatePickerDialog, which the test takes as the latest
        // dialog shown.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        // Pressing the positive button runs the screen's date-set callback, and idling the main
        // looper then runs anything it posted before the caller reads the field.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void selectCategory(Activity screen, int position) {
        ((Spinner) screen.findViewById(R.id.spCategory)).setSelection(position);
        // Work posted by the spinner's selection runs on the main looper, so idling lets the
        // screen see the new category before the save.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String today() {
        return today("dd-MM-yyyy");
    }

    private static String today(String pattern) {
        // Locale.US keeps month names in English, matching "March" and "January" above; the clock
        // is read at each call.
        return new SimpleDateFormat(pattern, Locale.US).format(Calendar.getInstance().getTime());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
