/*
 * Collects one expense from a form (amount, payee, date, category and optional notes), writes it
 * through ExpenseDbHelper, then clears the form for the next entry. onCreate wires the views,
 * fills the category spinner from ExpenseCategoryDbHelper and seeds the date fields with the
 * current day. The date picker and spinner listeners keep the selected* fields and
 * selectedCategoryId current, and saveExpense reads them when the save menu item is chosen. Up
 * navigation returns to MainActivity2, either at once or after a loaded interstitial ad has been
 * shown and dismissed.
 */
package com.evrato.dailyexpense.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.snackbar.Snackbar;
import com.evrato.dailyexpense.R;
import com.evrato.dailyexpense.adapter.CategorySpinnerAdapter;
import com.evrato.dailyexpense.database.ExpenseCategoryDbHelper;
import com.evrato.dailyexpense.database.ExpenseDbHelper;
import com.evrato.dailyexpense.database.MonthDatabase;
import com.evrato.dailyexpense.model.Category;
import com.evrato.dailyexpense.model.Expense;
import com.evrato.dailyexpense.model.MonthlyRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class ExpenseActivity extends AppCompatActivity {

	Toolbar toolbar;
	private EditText amountInput,payeeInput;
	private EditText notesInput;
	LinearLayout root;
	/**
	 * selectedDate tracks the picked date for formatting; today is captured once in onCreate and
	 * is the date resetForm puts back.
	 */
	Calendar selectedDate,today;
	TextView dateText;
	SimpleDateFormat dateFormat;
	Spinner categorySpinner;
	/**
	 * Category id sent with each save; it stays "1" until CategorySelectedListener copies an id
	 * from a spinner row.
	 */
	String selectedCategoryId = "1";
	/**
	 * The same list, in the same order, that backs the spinner adapter.
	 */
	ArrayList<Category> categories;
	ExpenseCategoryDbHelper categoryDb;
	MonthDatabase reportDb;
	MonthlyRecord monthlyRecord;
	/**
	 * Date parts of the chosen expense date; selectedMonth is 1-based (Calendar.MONTH 0 becomes
	 * 1), while Calendar and the picker use 0-based months.
	 */
	public int selectedYear,selectedMonth,selectedDay;
	ExpenseDbHelper expenseDb;
		private InterstitialAd interstitialAd;
	private AdView bannerAd;
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_expense);

		toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		toolbar.setTitle("Add Expense");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		expenseDb = new ExpenseDbHelper(this);
		categoryDb = new ExpenseCategoryDbHelper(this);
		reportDb = new MonthDatabase(this);
		root = findViewById(R.id.expense_linearlayout);
		amountInput = findViewById(R.id.ex_edtAmount);
		payeeInput = findViewById(R.id.ex_edtPayee);
		notesInput = findViewById(R.id.ex_edtNotes);
		categorySpinner = findViewById(R.id.spCategory);
		dateText = findViewById(R.id.ex_edtDate);

		categories = categoryDb.getAllCategories();
		
		CategorySpinnerAdapter adapter = new CategorySpinnerAdapter(this, categories);
		categorySpinner.setAdapter(adapter);
		categorySpinner.setOnItemSelectedListener(new CategorySelectedListener());
		// Day and month are zero-padded and the year has four digits, so day 5 of month 3 shows as
		// "05-03-" followed by the year.
		dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
		selectedDate = Calendar.getInstance();
		selectedYear=selectedDate.get(Calendar.YEAR);
		// The +1 turns Calendar's 0-based month into the 1-based value that saveExpense passes to
		// MonthDatabase.
		selectedMonth=selectedDate.get(Calendar.MONTH)+1;
		selectedDay=selectedDate.get(Calendar.DAY_OF_MONTH);
		
		dateText.setText(dateFormat.format(selectedDate.getTime()));
		today = Calendar.getInstance();
		dateText.setOnClickListener(new DateFieldClickListener());
		LinearLayout adLayout = findViewById(R.id.adView);

		// The banner is built in code, added to the adView container and loaded; the interstitial
		// is loaded here so it may already be ready when Up is pressed.
		bannerAd = new AdView(this, getString(R.string.fbbanner_id), AdSize.BANNER_HEIGHT_50);
		adLayout.addView(bannerAd);
		bannerAd.loadAd();
		interstitialAd = new InterstitialAd(this, getString(R.string.fbinterstrial_id));
		interstitialAd.loadAd();
		// In onInterstitialDismissed this screen is replaced by MainActivity2; the other callbacks do
		// nothing.
		interstitialAd.setAdListener(new InterstitialAdListener() {
			@SuppressLint("WrongConstant")
			@Override
			public void onInterstitialDismissed(com.facebook.ads.Ad arg0) {
				interstitialAd.loadAd();

				Intent i = new Intent(getApplicationContext(), MainActivity2.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();
			}

			@Override
			public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError se) {
			}

			@Override
			public void onAdLoaded(com.facebook.ads.Ad arg0) {
			}

			@Override
			public void onAdClicked(com.facebook.ads.Ad arg0) {
			}

			@Override
			public void onLoggingImpression(com.facebook.ads.Ad arg0) {
			}

			@Override
			public void onInterstitialDisplayed(com.facebook.ads.Ad arg0) {
			}

		});
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		// Reached through showDialog(1111) from DateFieldClickListener; any other id yields no
		// dialog.
		case 1111:
			// the picker expects a zero-based month
			return new DatePickerDialog(this, dateSetListener, selectedYear, selectedMonth - 1, selectedDay);
		}

		return null;
	}

	
	/**
	 * The validators run first, and validateAmount short-circuits, so with both fields empty only
	 * the amount error is shown and focused. The length checks below then decide whether to
	 * insert: a row is written and the form reset only when the amount, payee and date text are
	 * all non-empty.
	 */
	private void saveExpense() {

		if (validateAmount() && validatePayee()) {
			Expense expense = new Expense();
			boolean save = true;
			if (amountInput.getText().length() > 0) {
				// The amount is stored as raw text, untrimmed and unparsed; ExpenseDetailDisplay
				// later parses it with Double.parseDouble.
				expense.setAmount(amountInput.getText().toString());
			} else {
				save = false;
			}
			if (payeeInput.getText().length() > 0) {
				expense.setPayee(payeeInput.getText().toString());
			} else {
				save = false;
			}
			if (dateText.getText().length() > 0) {
				// The month saved with the expense is the value MonthDatabase returns for the
				// 1-based month number, not the number itself; date, day and year are stored as
				// plain strings.
				monthlyRecord=reportDb.getMonthName(selectedMonth);
				expense.setDate(dateText.getText().toString());
				expense.setDay(String.valueOf(selectedDay));
				expense.setMonth(String.valueOf(monthlyRecord.getMonth()));
				expense.setYear(String.valueOf(selectedYear));
				
			} else {
				save = false;
			}
			if (notesInput.getText().length() > 0) {
				expense.setNotes(notesInput.getText().toString());
			} else {
				// An empty notes field is saved as "99999", which ExpenseDetailDisplay recognises
				// and replaces with placeholder text.
				expense.setNotes(String.valueOf(99999));
			}
			expense.setCategoryId(selectedCategoryId);
			if (save == true) {
				expenseDb.insertExpense(expense);
				resetForm();
			}

			Snackbar.make(root, "Record Saved Successfully", Snackbar.LENGTH_SHORT).show();
		}
	}

	/**
	 * Reset form input
	 */
	public void resetForm() {
		// Returns the date to the day captured in onCreate rather than the moment of the reset,
		// and setSelection(0) moves the spinner back to its first category.
		amountInput.setText("");
		dateText.setText(dateFormat.format(today.getTime()));
		selectedYear=today.get(Calendar.YEAR);
		selectedMonth=today.get(Calendar.MONTH)+1;
		selectedDay=today.get(Calendar.DAY_OF_MONTH);
		notesInput.setText("");
		payeeInput.setText("");
		categorySpinner.setSelection(0);
	}

	/**
	 * One shared listener, passed to the DatePickerDialog built in onCreateDialog.
	 */
	private DateSetListener dateSetListener = new DateSetListener();

	class DateSetListener implements android.app.DatePickerDialog.OnDateSetListener {
		/**
		 * Converts the picker's 0-based month back to 1-based: choosing the third month gives
		 * monthOfYear 2 and selectedMonth 3. selectedDate is set as well so the label is formatted
		 * from the same date.
		 */
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			selectedYear=year;
			selectedMonth=monthOfYear+1;
			selectedDay=dayOfMonth;
			SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
			selectedDate.set(year, monthOfYear, dayOfMonth);
			dateText.setText(sdf.format(selectedDate.getTime()));
		}
	}

	/**
	 * showDialog(1111) is routed to onCreateDialog's case 1111.
	 */
	class DateFieldClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			showDialog(1111);
		}
	}

	class CategorySelectedListener implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// The id is read from a TextView inside the selected row view, not from the position,
			// so the rows made by CategorySpinnerAdapter must contain
			// ex_spinner_category_inflate_tv_id.
			TextView idText = view.findViewById(R.id.ex_spinner_category_inflate_tv_id);
			selectedCategoryId = idText.getText().toString();
		}

		/**
		 * With nothing selected, the previous selectedCategoryId stays in place.
		 */
		@Override
		public void onNothingSelected(AdapterView<?> arg0) {

		}
	}

	/**
	 * Validate amount edittext, should not be empty
	 */
	private boolean validateAmount() {
		// The text is trimmed first, so whitespace-only input counts as empty; on failure a toast
		// is shown and the field takes focus.
		if (amountInput.getText().toString().trim().isEmpty()) {
			Toast.makeText(this, getString(R.string.err_msg_amount), Toast.LENGTH_SHORT).show();
			focusView(amountInput);
			return false;
		}

		return true;
	}

	/**
	 * Validate payee edittext, should not be empty
	 */
	private boolean validatePayee() {
		// The same trimmed check as validateAmount, applied to the payee field.
		if (payeeInput.getText().toString().trim().isEmpty()) {
			Toast.makeText(this, getString(R.string.err_msg_payee), Toast.LENGTH_SHORT).show();
			focusView(payeeInput);
			return false;
		}

		return true;
	}

	/**
	 * Request focus to the view
	 */
	private void focusView(View view) {
		// The keyboard is forced visible only when requestFocus succeeds; the soft input mode
		// stays set on the window afterwards.
		if (view.requestFocus()) {
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.ex_menu_option, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@SuppressLint("WrongConstant")
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Both handled items return true so the superclass does not act on them as well; other ids
		// fall through to it.
		switch (item.getItemId()) {
		case R.id.menu_item_save:
			saveExpense();
			// Focus goes back to the amount field for the next entry, then the keyboard is hidden
			// from the root window right after.
			focusView(amountInput);
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// hide keyboard after save/screen change
			imm.hideSoftInputFromWindow(root.getWindowToken(), 0);
			return true;

		case android.R.id.home:
			// When isAdLoaded() is true, show() is called and leaving is left to
			// onInterstitialDismissed; otherwise MainActivity2 opens at once.
			if (interstitialAd != null) {
				if (interstitialAd.isAdLoaded()) {
					interstitialAd.show();

				} else {
					Intent i = new Intent(getApplicationContext(), MainActivity2.class);
					// CLEAR_TOP brings an existing MainActivity2 in the task to the front and
					// finishes the activities above it, and finish() removes this screen in every
					// branch.
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
					finish();
				}

			}

			else {
				Intent i = new Intent(getApplicationContext(), MainActivity2.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();

			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * These lifecycle hooks only defer to the superclass; no form state is saved or restored here.
	 */
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
