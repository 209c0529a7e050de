/*
 * Collects a reminder's title, description, date and time, stores it through ReminderDatabase and
 * schedules an alarm for it with AlarmReceiver. onCreate labels the date and time rows with the
 * current moment and copies that moment into the year, month, day, hour and minute fields. Tapping
 * a row opens a picker whose handler overwrites those fields and relabels the row. The save menu
 * item runs saveReminder, which validates the inputs, inserts the record and uses the returned id
 * to schedule the alarm. The home button shows a loaded interstitial first, and the screen closes
 * once it is dismissed.
 */
package com.evrato.dailyexpense.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.evrato.dailyexpense.R;
import com.evrato.dailyexpense.model.ReportSummary;
import com.evrato.dailyexpense.database.ReminderDatabase;
import com.evrato.dailyexpense.reminderServices.AlarmReceiver;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ReminderAddActivity extends AppCompatActivity {

    EditText titleEdit, descriptionEdit;
    TextView dateText, timeText;
    ImageView dateIcon, timeIcon;
    /**
     * calendar receives the picked date and later becomes the alarm time. timeSetCalendar only
     * formats the picked time. dateCalendar and timeCalendar only supply the initial labels.
     */
    Calendar calendar, dateCalendar, timeCalendar, timeSetCalendar;
    /**
     * month is zero-based, as in Calendar and DatePickerDialog, and hour runs 0 to 23.
     */
    int year, month, day, hour, minute;
    /**
     * Set only when a time is picked, so it stays empty if the default time is saved.
     */
    String amPm = "";
    LinearLayout dateLayout, timeLayout, addLayout;
    ReminderDatabase reminderDatabase;
    Toolbar toolbar;
    private InterstitialAd interstitialAd;
    private AdView bannerAd;

    /**
     * Created once with the activity and handed to the picker dialogs built in onCreateDialog.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DateSetHandler();
    private TimePickerDialog.OnTimeSetListener timeSetListener = new TimeSetHandler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder_add);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Add Reminder");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        titleEdit = findViewById(R.id.rem_title);
        descriptionEdit = findViewById(R.id.rem_description);

        dateText = findViewById(R.id.rem_tv_date);
        timeText = findViewById(R.id.rem_tv_time);

        dateIcon = findViewById(R.id.rem_img_date);
        timeIcon = findViewById(R.id.rem_img_time);

        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so March yields 2.
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        dateCalendar = Calendar.getInstance();
        // Locale.US keeps digits in ASCII whatever the device locale is, and the pattern prints
        // day, then month, then four-digit year, separated by dashes.
        SimpleDateFormat simpleDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        dateText.setText(simpleDate.format(dateCalendar.getTime()));

        timeSetCalendar = Calendar.getInstance();
        hour = timeSetCalendar.get(Calendar.HOUR_OF_DAY);
        minute = timeSetCalendar.get(Calendar.MINUTE);

        timeCalendar = Calendar.getInstance();
        // "hh:mm a" is a 12-hour clock with a marker, so 14:05 shows as "02:05 PM".
        SimpleDateFormat simpleTime = new SimpleDateFormat("hh:mm a", Locale.US);
        timeText.setText(simpleTime.format(timeCalendar.getTime()));

        dateLayout = findViewById(R.id.rem_date_linearlayout);
        timeLayout = findViewById(R.id.rem_time_linearlayout);
        addLayout = findViewById(R.id.rem_add_linearlayout);

        reminderDatabase = new ReminderDatabase(this);

        dateLayout.setOnClickListener(new DateClickListener());
        timeLayout.setOnClickListener(new TimeClickListener());
        LinearLayout adContainer = findViewById(R.id.adView);
        bannerAd = new AdView(this, getString(R.string.fbbanner_id), AdSize.BANNER_HEIGHT_50);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();

        interstitialAd = new InterstitialAd(this, getString(R.string.fbinterstrial_id));
        // The interstitial starts loading now so it may be ready by the time home is pressed.
        interstitialAd.loadAd();
        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            @SuppressLint("WrongConstant")
            public void onInterstitialDismissed(Ad ad) {
                // After the ad closes, another load is requested and the screen finishes, which
                // completes the home press that showed the ad.
                interstitialAd.loadAd();
                finish();
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

        });
    }

    /**
     * Serves showDialog: id 1111 gives a date picker seeded from year, month and day, id 2222
     * gives a 12-hour time picker seeded from hour and minute, and any other id yields null. The
     * Activity caches a managed dialog after it is first created for an id, so later showDialog
     * calls reuse it and are not reseeded.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 1111:
                return new DatePickerDialog(this, dateSetListener, year, month, day);
            case 2222:
                return new TimePickerDialog(this, timeSetListener, hour, minute, false);
        }
        return null;
    }

    class DateClickListener implements  View.OnClickListener {

        @Override
        public void onClick(View v) {
            showDialog(1111);

        }
    }

    class TimeClickListener implements  View.OnClickListener {

        @Override
        public void onClick(View v) {
            showDialog(2222);

        }
    }

    class DateSetHandler implements DatePickerDialog.OnDateSetListener {

        @Override
        public void onDateSet(DatePicker view, int yearSet, int monthOfYear, int dayOfMonth) {
            // Stores the picked date, with monthOfYear zero-based. calendar.set then changes only
            // the date, keeping calendar's current hour and minute.
            year = yearSet;
            month = monthOfYear;
            day = dayOfMonth;

            SimpleDateFormat simpleDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            calendar.set(yearSet, monthOfYear, dayOfMonth);
            dateText.setText(simpleDate.format(calendar.getTime()));
        }
    }

    class TimeSetHandler implements TimePickerDialog.OnTimeSetListener {

        @Override
        public void onTimeSet(TimePicker view, int hourSet, int minuteSet) {
            hour = hourSet;
            minute = minuteSet;
            SimpleDateFormat simpleTime = new SimpleDateFormat("hh:mm a", Locale.US);
            SimpleDateFormat simpleAmPm= new SimpleDateFormat("a", Locale.US);
            // Year 0, month 0 and day 0 are placeholders, and only hour and minute matter because
            // the formats print nothing else. For example, hourSet 14 and minuteSet 5 give the
            // label "02:05 PM" and amPm "PM".
            timeSetCalendar.set(0, 0, 0, hour, minute);
            timeText.setText(simpleTime.format(timeSetCalendar.getTime()));
            amPm = simpleAmPm.format(timeSetCalendar.getTime());
        }
    }

    private void saveReminder() {
        // The || operator short-circuits, so the first failing validator marks its view and the
        // later ones do not run.
        if (!validateTitle() || !validateDescription() || !validateDate() || !validateTime())
            return;

        ReportSummary reminder = new ReportSummary();
        // flag ends at 1 only when the title is non-empty and the description, date and time texts
        // are all non-empty. The title check is the only one that sets it, and each later else
        // resets it.
        int flag = 0;
        if(titleEdit.getText().length() > 0) {
            reminder.setTitle(titleEdit.getText().toString());
            flag = 1;
        }
        if(descriptionEdit.getText().length() > 0) {
            reminder.setDescription(descriptionEdit.getText().toString());
        }
        else {
            flag = 0;
        }
        if(dateText.getText().length() > 0) {
            reminder.setDate(dateText.getText().toString());
            reminder.setDay(day);
            // The stored month is one-based while the field stays zero-based: picking March stores
            // 3, but the alarm calendar below gets 2.
            reminder.setMonth(month+1);
            reminder.setYear(year);
        }
        else {
            flag = 0;
        }
        if(timeText.getText().length() > 0) {
            reminder.setTime(timeText.getText().toString());
            reminder.setHour(hour);
            reminder.setMinute(minute);
            reminder.setAmPm(amPm);
        } else {
            flag = 0;
        }
        if(flag == 1) {
            // The row id returned by the insert is passed to scheduleReminder, tying the alarm to
            // this record.
            int id = reminderDatabase.insertReminder(reminder);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            // Seconds are zeroed so the alarm targets the start of the chosen minute.
            calendar.set(Calendar.SECOND, 0);
            AlarmReceiver alarm = new AlarmReceiver();
            alarm.scheduleReminder(getApplicationContext(), calendar, id);
            Toast.makeText(getApplicationContext(), "Reminder Saved ", Toast.LENGTH_SHORT).show();
            // The screen closes only after a successful insert and schedule; a failed validation
            // leaves it open for correction.
            finish();
        }
    }

    private boolean validateTitle() {
        if (titleEdit.getText().toString().trim().isEmpty()) {
            titleEdit.setError("Add Title");
            focusView(titleEdit);
            return false;
        } else {
            titleEdit.setError(null);
            return true;
        }
    }

    private boolean validateDescription() {
        if (descriptionEdit.getText().toString().trim().isEmpty()) {
            descriptionEdit.setError("Add Description");
            focusView(descriptionEdit);
            return false;
        } else {
            descriptionEdit.setError(null);
            return true;
        }
    }

    private boolean validateDate() {
        // Fails only while the label reads "Date", ignoring case. onCreate already writes today's
        // formatted date here, so the default label passes.
        if (dateText.getText().toString().equalsIgnoreCase("Date")) {
            dateText.setError("Select Date");
            return false;
        }
        else {
            dateText.setError(null);
            return true;
        }
    }

    private boolean validateTime() {
        // Fails only while the label reads "Time", ignoring case. The label starts as the current
        // time, so the default passes.
        if (timeText.getText().toString().equalsIgnoreCase("Time")) {
            timeText.setError("Select Time");
            return false;
        }
        else {
            timeText.setError(null);
            return true;
        }
    }

    /**
     * Forces the soft keyboard visible only when the view actually took focus.
     */
    private void focusView(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.rem_save_menu_option, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.rem_save_menu_item:
                saveReminder();
                // Hides the keyboard after every save attempt, whether or not saveReminder
                // finished the screen.
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(addLayout.getWindowToken(), 0);

                return true;
            case android.R.id.home:
                // When this branch shows the interstitial, the screen is not finished here. The
                // listener's onInterstitialDismissed calls finish instead.
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    finish();
                }

                return true;
        }
        // Items other than save and home go to the superclass.
        return super.onOptionsItemSelected(item);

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
