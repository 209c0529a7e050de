/*
 * Shows one stored reminder's title, description, date and time, loaded from ReminderDatabase by
 * the id given in the launching intent. Everything is read once in onCreate, and the up button
 * finishes the screen. A banner ad is added to the ad container and an interstitial starts
 * loading.
 */
package com.evrato.dailyexpense.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.evrato.dailyexpense.R;
import com.evrato.dailyexpense.model.ReportSummary;
import com.evrato.dailyexpense.database.ReminderDatabase;

public class ReminderDetailDisplay extends AppCompatActivity {

    EditText titleEdit, descriptionEdit;
    TextView dateText, timeText;
    ReportSummary reminder;
    /**
     * Holds the id parsed from the "ReminderID" string extra; the intent carries it as text, not
     * as an int.
     */
    int reminderId;
    ReminderDatabase reminderDatabase;
    Toolbar toolbar;
    private InterstitialAd interstitialAd;
    private AdView bannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder_detail_display);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Reminder Detail");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        titleEdit = findViewById(R.id.rem_title_detail);
        descriptionEdit = findViewById(R.id.rem_description_detail);
        dateText = findViewById(R.id.rem_tv_date_detail);
        timeText = findViewById(R.id.rem_tv_time_detail);

        reminderDatabase = new ReminderDatabase(this);

        Intent intent = getIntent();
        String reminderIdText = intent.getStringExtra("ReminderID");
        // Integer.parseInt throws NumberFormatException when the extra is missing or is not a
        // decimal number, so the launcher must put a numeric string under "ReminderID".
        reminderId = Integer.parseInt(reminderIdText);

        // The setText calls below dereference this result directly.
        reminder = reminderDatabase.getReminder(reminderId);

        // The date and time are shown as the add screen formatted them.
        titleEdit.setText(reminder.getTitle());
        descriptionEdit.setText(reminder.getDescription());
        dateText.setText(reminder.getDate());
        timeText.setText(reminder.getTime());

        LinearLayout adContainer = findViewById(R.id.adView);
        bannerAd = new AdView(this, getString(R.string.fbbanner_id), AdSize.BANNER_HEIGHT_50);
        adContainer.addView(bannerAd);
        // The banner is created in code and added to the adView container before loading.
        bannerAd.loadAd();

        interstitialAd = new InterstitialAd(this, getString(R.string.fbinterstrial_id));
        interstitialAd.loadAd();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up button just closes this screen, returning to whatever launched it.
            case android.R.id.home:
                finish();
                return true;
        }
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
