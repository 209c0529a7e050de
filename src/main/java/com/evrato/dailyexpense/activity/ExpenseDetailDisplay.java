package com.evrato.dailyexpense.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.g;
import com.facebook.ads.h;
import com.facebook.ads.l;
import com.facebook.ads.o;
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

		Double amount;
		
	private l interstitialAd;
	private h bannerAd;
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_expense_detail_display);
		category = new Category();
		expense = new Expense();
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle("Expense Details");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		dateText = (TextView) findViewById(R.id.ex_txtDate);
		categoryText = (TextView) findViewById(R.id.ex_txtCategory);
		amountText = (TextView) findViewById(R.id.ex_txtAmount);
		payeeText = (TextView) findViewById(R.id.ex_txtPayee);
		notesText = (TextView) findViewById(R.id.ex_txtNotes);

		// The "ExpenseID" extra must be a numeric string; a missing or non-numeric value makes
		// parseInt throw NumberFormatException.
		expenseId = Integer.parseInt(getIntent().getStringExtra("ExpenseID"));

		database = new ExpenseDbHelper(this);
		expense = database.getExpenseById(expenseId);
		// The stored category id must parse as an int, or this throws.
		category = database.getCategoryName(Integer.parseInt(expense.getCategoryId()));
		categoryName = category.getName();

		// Locale.US groups with commas and keeps up to 3 decimals: 1234.5678 shows as "1,234.568".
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
	LinearLayout adLayout = (LinearLayout) findViewById(R.id.adView);

		bannerAd = new h(this, getString(R.string.fbbanner_id), g.c);
		adLayout.addView(bannerAd);
		bannerAd.a();
		interstitialAd = new l(this, getString(R.string.fbinterstrial_id));
		interstitialAd.a();
		// In callback e this screen finishes; the other callbacks do nothing.
		interstitialAd.a(new o() {

			@Override
			public void e(com.facebook.ads.a_2 arg0) {
				interstitialAd.a();
				finish();
			}

			@Override
			public void a(com.facebook.ads.a_2 arg0) {
			}

			@Override
			public void a(com.facebook.ads.a_2 arg0, com.facebook.ads.c arg1) {
			}

			

			@Override
			public void b(com.facebook.ads.a_2 arg0) {
			}

			@Override
			public void c(com.facebook.ads.a_2 arg0) {
			}

			@Override
			public void d(com.facebook.ads.a_2 arg0) {
			}

		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// When b() is true, c() is called and closing is left to the listener's e callback;
			// otherwise the screen finishes now.
			if (interstitialAd != null) {
				if (interstitialAd.b()) {
					interstitialAd.c();
				} else {
					finish();
				}

			} else {
				finish();

			}
			return true;

		}
		return super.onOptionsItemSelected(item);
	}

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
