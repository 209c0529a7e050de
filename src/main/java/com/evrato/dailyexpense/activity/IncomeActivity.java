/*
 * Collects an amount, payer, optional notes, an income category and a date, and on the toolbar
 * save item writes one Income record through IncomeDatabase. The date lives in the shared fields
 * year, month and day, kept in step with the dateText label: onCreate seeds them from the current
 * time, DateSetHandler overwrites them from the picker, and resetForm returns them to
 * todayCalendar after an insert. The spinner listener keeps selectedCategoryId current, and
 * saveIncome reads all of these fields at once. The up button either shows a preloaded
 * interstitial, whose dismissal callback opens MainActivity2, or opens MainActivity2 directly.
 */
package com.evrato.dailyexpense.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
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

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.snackbar.Snackbar;
import com.evrato.dailyexpense.R;
import com.evrato.dailyexpense.adapter.CategoryAdapter;
import com.evrato.dailyexpense.database.CategoryDatabase;
import com.evrato.dailyexpense.database.IncomeDatabase;
import com.evrato.dailyexpense.database.MonthDatabase;
import com.evrato.dailyexpense.model.Income;
import com.evrato.dailyexpense.model.MonthlyRecord;
import com.evrato.dailyexpense.model.Setting;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Screen for entering one income record and saving it through IncomeDatabase; the month field is
 * kept 1-based throughout.
 */
public class IncomeActivity extends AppCompatActivity {
    MonthDatabase monthDatabase;
    IncomeDatabase incomeDatabase;
    CategoryDatabase categoryDatabase;
    ArrayList<Setting> categories;
    MonthlyRecord monthInfo;
    Toolbar toolbar;
    SimpleDateFormat dateFormat;
    /**
     * calendar follows the picked date; todayCalendar is captured once in onCreate, so a form left
     * open past midnight still resets to the day the screen was opened.
     */
    Calendar calendar, todayCalendar;
    TextView dateText;
    Spinner categorySpinner;
    /**
     * Calendar and DatePickerDialog count months 0 to 11, so every hand-off with month adds or
     * subtracts 1.
     */
    public int year, month, day;
    /**
     * Holds "1" until the spinner listener first reports a selection.
     */
    String selectedCategoryId = "1";
    /**
     * Filled with trimmed text by the validators; saveIncome stores the untrimmed input text
     * instead.
     */
    String amountText, payerText;
    private EditText amountInput, payerInput, notesInput;
    LinearLayout rootLayout;
    private AdView bannerAd;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle("Add Income");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        rootLayout = findViewById(R.id.income_linearlayout);
        incomeDatabase = new IncomeDatabase(this);
        categoryDatabase = new CategoryDatabase(this);
        monthDatabase = new MonthDatabase(this);
        // Categories are read once, so ones added elsewhere appear only when the screen is created
        // again.
        categories = categoryDatabase.getAllIncomeCategories();
        categorySpinner = findViewById(R.id.spCategory);
        categorySpinner.setAdapter(new CategoryAdapter(this, categories));
        categorySpinner.setOnItemSelectedListener(new CategorySelectedListener());
        amountInput = findViewById(R.id.in_edtAmount);
        payerInput = findViewById(R.id.in_edtPayer);
        notesInput = findViewById(R.id.in_edtNotes);
        dateText = findViewById(R.id.in_edtDate);
        // Two-digit day and month with a four-digit year; Locale.US keeps the digits ASCII
        // whatever the device language.
        dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        calendar = Calendar.getInstance();

        year = calendar.get(Calendar.YEAR);
        // March gives 2 here and is stored as 3 on the next line.
        month = calendar.get(Calendar.MONTH);
        month = month + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        dateText.setText(dateFormat.format(calendar.getTime()));

        todayCalendar = Calendar.getInstance();

        dateText.setOnClickListener(new ShowDialogClickListener());

        LinearLayout adContainer = findViewById(R.id.adView);
        bannerAd = new AdView(this, getString(R.string.fbbanner_id),
                com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        adContainer.addView(bannerAd);
        // The banner is created and loaded in code, then placed into the layout's adView
        // container.
        bannerAd.loadAd();

        interstitialAd = new InterstitialAd(this, getString(R.string.fbinterstrial_id));
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad aVar) {
                // The ad is reloaded for a later showing before navigating;
                // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing MainActivity2 in
                // the task, and finish removes this screen.
                interstitialAd.loadAd();

                Intent i = new Intent(getApplicationContext(), MainActivity2.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();

            }

            @Override
            public void onError(com.facebook.ads.Ad aVar, com.facebook.ads.AdError adError) {

            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad aVar) {

            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad aVar) {

            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad aVar) {

            }

            @Override
            public void onInterstitialDisplayed(com.facebook.ads.Ad aVar) {

            }
        });

    }

    class ShowDialogClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // Managed-dialog call: the id must match the case in onCreateDialog, and the dialog
            // built the first time is reused for later taps, so it opens on its own last date
            // rather than on the fields' current values.
            showDialog(1111);
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {

        switch (id) {
            case 1111:

                // the picker expects a zero-based month
                return new DatePickerDialog(this, dateSetListener, year, month - 1, day);
        }
        // Any other id gives no dialog.
        return null;
    }

    /**
     * Field initializers run before onCreate, so this listener already exists when the picker is
     * first built.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DateSetHandler();

    class DateSetHandler implements DatePickerDialog.OnDateSetListener {
        @Override
        public void onDateSet(DatePicker view, int years, int monthOfYear, int dayOfMonth) {

            // monthOfYear is 0-based: picking April gives 3, stored as 4, while calendar.set below
            // takes the 0-based value unchanged.
            year = years;
            month = monthOfYear + 1;
            day = dayOfMonth;
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy",Locale.US);
            calendar.set(year, monthOfYear, dayOfMonth);
            dateText.setText(formatter.format(calendar.getTime()));

        }
    }


    class CategorySelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view,
                                   int position, long id) {

            // The spinner row layout must contain this view; its text is the category id that is
            // later saved with the income.
            TextView idTextView = view
                    .findViewById(R.id.in_spinner_category_inflate_tv_id);
            selectedCategoryId = idTextView.getText().toString();

        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {

        }
    }

    private void saveIncome() {

        // The && stops at the first failure, so only one toast shows, and an empty amount skips
        // the payer check.
        if (validateAmount() && validatePayer()) {
            Income income = new Income();
            monthInfo = new MonthlyRecord();
            boolean save = true;
            if (amountInput.getText().length() > 0)
                income.setAmount(amountInput.getText().toString());
            else
                save = false;

            if (payerInput.getText().length() > 0)
                income.setPayer(payerInput.getText().toString());
            else
                save = false;
            if (dateText.getText().length() > 0) {

                // The lookup is passed the 1-based month.
                monthInfo = monthDatabase.getMonthName(month);

                income.setDate(dateText.getText().toString());
                // Day and year are stored unpadded, so the 5th gives "5" while the date string
                // above holds "05".
                income.setDay(String.valueOf(day));
                // The month field receives the month name from the looked-up record.
                income.setMonth(String.valueOf(monthInfo.getMonth()));
                income.setYear(String.valueOf(year));
            } else
                save = false;
            // An empty note is stored as "99999";
            // IncomeDetailDisplay shows a placeholder for that value.
            if (notesInput.getText().length() > 0)
                income.setNotes(notesInput.getText().toString());
            else
                income.setNotes(String.valueOf(99999));

            // IncomeDetailDisplay parses the category id back as an int.
            income.setCategoryId(selectedCategoryId);
            if (save == true) {
                // The form is reset only after the insert, so the next entry starts from today's
                // date.
                incomeDatabase.insertIncome(income);
                resetForm();
            }
            Snackbar.make(rootLayout, "Record Saved Successfully", Snackbar.LENGTH_SHORT).show();

        }
    }


    /**
     * The date fields and label go back to the day the screen opened; setSelection(0) fires the
     * spinner listener only when the selection actually changes, which refreshes
     * selectedCategoryId.
     */
    public void resetForm() {
        amountInput.setText("");
        dateText.setText(dateFormat.format(todayCalendar.getTime()));
        year = todayCalendar.get(Calendar.YEAR);
        month = todayCalendar.get(Calendar.MONTH) + 1;
        day = todayCalendar.get(Calendar.DAY_OF_MONTH);
        notesInput.setText("");
        payerInput.setText("");
        categorySpinner.setSelection(0);

    }

    /**
     * Whitespace-only input counts as empty; on failure a toast shows and focus moves to the field
     * before false is returned.
     */
    private boolean validateAmount() {
        if (amountInput.getText().toString().trim().isEmpty()) {
            Toast.makeText(IncomeActivity.this, getString(R.string.err_msg_amount), Toast.LENGTH_SHORT).show();
            focusView(amountInput);
            return false;
        } else
            amountText = amountInput.getText().toString().trim();

        return true;
    }

    private boolean validatePayer() {
        if (payerInput.getText().toString().trim().isEmpty()) {
            Toast.makeText(IncomeActivity.this, getString(R.string.err_msg_payer), Toast.LENGTH_SHORT).show();
            focusView(payerInput);
            return false;
        } else
            payerText = payerInput.getText().toString().trim();

        return true;
    }

    /**
     * The soft-input mode is changed only when focus succeeds, and it stays on the window for
     * later focus changes.
     */
    private void focusView(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.in_menu_option, menu);

        return super.onCreateOptionsMenu(menu);
    }


    @SuppressLint("WrongConstant")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.menu_item_save:
                // The keyboard is hidden through the root layout's window token after saving, then
                // focus returns to the amount field for the next entry.
                saveIncome();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(rootLayout.getWindowToken(), 0);
                focusView(amountInput);

                return true;
            case android.R.id.home:

                // When this branch shows the interstitial, it does not navigate itself; the
                // onInterstitialDismissed set in onCreate opens MainActivity2 and finishes.
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();

                } else {
                    Intent i = new Intent(getApplicationContext(), MainActivity2.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    startActivity(i);
                    finish();
                }

                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * These lifecycle overrides only delegate to the superclass.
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
