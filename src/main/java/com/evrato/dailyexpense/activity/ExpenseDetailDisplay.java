/*
 * Shows one stored expense read-only. It looks the expense up by the id passed in the launching
 * intent, resolves its category name and fills text views with the amount, payee, date, category
 * and notes. Up closes the screen, first showing a loaded interstitial ad whose dismissal callback
 * then finishes it.
 */
package com.evrato.dailyexpense.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.evrato.dailyexpense.R;
import com.evrato.dailyexpense.database.ExpenseDbHelper;
import com.evrato.dailyexpense.model.Category;
import com.evrato.dailyexpense.model.Expense;

import java.text.NumberFormat;
import java.util.Locale;

public class ExpenseDetailDisplay extends AppCompatActivity {

	TextView dateText, amountText, payeeText, notesText,categoryText;
	String categoryName;
	int expenseId;
	Category category;
	ExpenseDbHelper database;
	Expense expense;
	Toolbar toolbar;

		/**
		 * The parsed amount, kept only to be formatted for display.
		 */
		Double amount;
		
	private InterstitialAd interstitialAd;
	private AdView bannerAd;
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_expense_detail_display);
		// Placeholders only; both are replaced by the database results below.
		category = new Category();
		expense = new Expense();
		toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle("Expense Details");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		dateText = findViewById(R.id.ex_txtDate);
		categoryText = findViewById(R.id.ex_txtCategory);
		amountText = findViewById(R.id.ex_txtAmount);
		payeeText = findViewById(R.id.ex_txtPayee);
		notesText = findViewById(R.id.ex_txtNotes);

		// The id arrives as the string extra "ExpenseID"; parseInt throws NumberFormatException if
		// it is missing or not a whole number.
		expenseId = Integer.parseInt(getIntent().getStringExtra("ExpenseID"));

		database = new ExpenseDbHelper(this);
		expense = database.getExpenseById(expenseId);
		// The expense row holds only the category id, as a string, so the name comes from a second
		// lookup through ExpenseDbHelper.getCategoryName.
		category = database.getCategoryName(Integer.parseInt(expense.getCategoryId()));
		categoryName = category.getName();

		// The amount is stored as text, so it is parsed and then formatted with US grouping and at
		// most three decimals: "1234.5" shows as "1,234.5" and "1234.5678" as "1,234.568".
		amount=Double.parseDouble(expense.getAmount());
		amountText.setText(String.valueOf(NumberFormat.getNumberInstance(Locale.US).format(amount)));
		
		payeeText.setText(expense.getPayee());
		dateText.setText(expense.getDate());
		categoryText.setText(categoryName);
		// 99999 marks an expense saved without notes
		if(expense.getNotes().equals("99999")){
			notesText.setText("Description (Optional)  ");
			}
		else{
			notesText.setText(expense.getNotes());
		}
	LinearLayout adLayout = findViewById(R.id.adView);

		// Same banner and interstitial setup as ExpenseActivity; the interstitial is loaded early
		// so it can be ready by the time Up is pressed.
		bannerAd = new AdView(this, getString(R.string.fbbanner_id), AdSize.BANNER_HEIGHT_50);
		adLayout.addView(bannerAd);
		bannerAd.loadAd();
		interstitialAd = new InterstitialAd(this, getString(R.string.fbinterstrial_id));
		interstitialAd.loadAd();
		// In onInterstitialDismissed this screen finishes; the other callbacks do nothing.
		interstitialAd.setAdListener(new InterstitialAdListener() {

			@Override
			public void onInterstitialDismissed(com.facebook.ads.Ad arg0) {
				// A fresh ad is requested before the screen closes.
				interstitialAd.loadAd();
				finish();
			}

			@Override
			public void onAdLoaded(com.facebook.ads.Ad arg0) {
			}

			@Override
			public void onError(com.facebook.ads.Ad arg0, com.facebook.ads.AdError arg1) {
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
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// When isAdLoaded() is true, show() is called and closing is left to
			// onInterstitialDismissed; otherwise the screen finishes now.
			if (interstitialAd != null) {
				if (interstitialAd.isAdLoaded()) {
					interstitialAd.show();
				} else {
					finish();
				}

			} else {
				finish();

			}
			return true;

		}
		// Menu items other than Up are handled by the superclass.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * These lifecycle hooks only defer to the superclass.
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
