/*
 * Shows one stored income read-only: onCreate parses the "IncomeID" extra to an int, loads that
 * Income and its category through IncomeDatabase, and fills five labels. The amount string is
 * parsed as a double and shown with US digit grouping, and the notes label shows hint text when
 * the stored note is the sentinel "99999". The up button closes the screen, through the
 * interstitial's dismissal callback when an ad is loaded and directly otherwise.
 */
package com.evrato.dailyexpense.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.evrato.dailyexpense.R;
import com.evrato.dailyexpense.database.IncomeDatabase;
import com.evrato.dailyexpense.model.Income;
import com.evrato.dailyexpense.model.Setting;

import java.text.NumberFormat;
import java.util.Locale;

public class IncomeDetailDisplay extends AppCompatActivity {

    IncomeDatabase database;
    Setting category;
    Toolbar toolbar;
    private AdView bannerAd;
    private InterstitialAd interstitialAd;
    int incomeId;
    Income income;
    TextView amountText, payerText, categoryText, notesText, dateText;
    String categoryName;
    Double amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_detail_display);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("Income Details");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        category = new Setting();
        income = new Income();
        payerText = findViewById(R.id.in_txtPayer);
        notesText = findViewById(R.id.in_txtNotes);
        amountText = findViewById(R.id.in_txtAmount);
        categoryText = findViewById(R.id.in_txtCategory);
        dateText = findViewById(R.id.in_txtDate);
        database = new IncomeDatabase(this);
        // The extra must be a decimal integer string; if it is missing, getStringExtra returns
        // null and parseInt throws NumberFormatException, so the screen cannot open.
        incomeId = Integer.parseInt(getIntent().getStringExtra("IncomeID"));

        income = database.getIncome(incomeId);
        // The category id written by IncomeActivity must parse as an int.
        category = database.getIncomeCategory(Integer.parseInt(income.getCategoryId()));
        categoryName = category.getValue();

        // The stored amount is text: "1500" parses to 1500.0 and shows as "1,500", while "12.3456"
        // shows as "12.346" because the default number format keeps at most three fraction digits.
        amount = Double.parseDouble(income.getAmount());

        amountText.setText(String.valueOf(NumberFormat.getNumberInstance(Locale.US).format(amount)));
        payerText.setText(income.getPayer());
        dateText.setText(income.getDate());
        categoryText.setText(categoryName);
        // The note must be non-null here, and a note typed as exactly 99999 also shows the hint.
        if (income.getNotes().equals("99999")) {
            notesText.setText("Description (Optional)");

        } else {
            notesText.setText(income.getNotes());
        }

        LinearLayout adContainer = findViewById(R.id.adView);
        bannerAd = new AdView(this, getString(R.string.fbbanner_id),
                com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();

        interstitialAd = new InterstitialAd(this, getString(R.string.fbinterstrial_id));
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad aVar) {
                // The ad is reloaded before finish so a later showing has one ready.
                interstitialAd.loadAd();
                // Closing this screen through onInterstitialDismissed returns to the previous
                // screen.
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


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                // Without a loaded ad the screen closes at once; otherwise closing waits for the
                // ad to be dismissed.
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();

                } else {
                    finish();
                }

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
