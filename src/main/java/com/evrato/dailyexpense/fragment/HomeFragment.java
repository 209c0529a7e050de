/*
 * Builds the home screen for the current calendar month: its expense and income totals, the
 * balance between them, a budget caption and a pie chart of expenses against income. All the work
 * runs once in onCreateView, in order. The calendar gives a month index and year, and the month
 * database turns the index into a month name. That name and the year drive the total queries,
 * whose text then fills the labels and the chart. The floating buttons open the income and expense
 * screens or a budget dialog for the same month, and banner and interstitial ads are requested
 * last.
 */
package com.evrato.dailyexpense.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.evrato.dailyexpense.R;
import com.evrato.dailyexpense.activity.BudgetDialog;
import com.evrato.dailyexpense.activity.ExpenseActivity;
import com.evrato.dailyexpense.activity.IncomeActivity;
import com.evrato.dailyexpense.database.BudgetDbHelper;
import com.evrato.dailyexpense.database.ExpenseDbHelper;
import com.evrato.dailyexpense.database.IncomeDatabase;
import com.evrato.dailyexpense.database.MonthDatabase;
import com.evrato.dailyexpense.model.MonthlyRecord;
import com.evrato.dailyexpense.model.Tag;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class HomeFragment extends Fragment {



    ExpenseDbHelper expenseDatabase;
    IncomeDatabase incomeDatabase;
    MonthDatabase monthDatabase;
    Tag summaryHelper;
    BudgetDbHelper budgetDatabase;
    PieChart pieChart;
    LinearLayout adContainer;
    Calendar calendar;
    MonthlyRecord currentMonth;

    BudgetDialog budgetDialog;

    /**
     * monthIndex is the zero-based Calendar month and currentYear the four-digit year; both are
     * read once each time the view is created.
     */
    int monthIndex,currentYear;
    String selectedMonth;

    String monthName;
    int year;
    String expensesTotal;
    String incomeTotal;
    String budgetText;
    /**
     * Income minus expenses, both parsed from the text totals the databases return.
     */
    double balance;

    String formattedExpenses,formattedIncome,balanceText;

    FloatingActionMenu floatingActionMenu;
    FloatingActionButton addIncomeButton,addExpenseButton,addBudgetButton;

    TextView monthLabel,expensesLabel,incomeLabel,balanceLabel;

    boolean isInitialized = false;


    private AdView bannerAd;

    private com.facebook.ads.InterstitialAd interstitialAd;

    View rootView;

    public HomeFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);

        expenseDatabase = new ExpenseDbHelper(getActivity());
        incomeDatabase = new IncomeDatabase(getActivity());
        monthDatabase = new MonthDatabase(getActivity());
        currentMonth = new MonthlyRecord();
        budgetDatabase = new BudgetDbHelper(getActivity());
        summaryHelper = new Tag();


        //Get Today Month Name
        calendar = Calendar.getInstance();
        monthIndex = calendar.get(Calendar.MONTH);
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives the 1-to-12 number the month database is
        // asked for; in March, MONTH is 2 and the lookup uses 3.
        currentMonth = monthDatabase.getMonthName(monthIndex+1);

        monthName = currentMonth.getMonth();
        year = currentYear;

        selectedMonth = monthName;


        // Expense and income totals are filtered by both month name and year, while the budget
        // lookup below passes only the month name.
        expensesTotal = expenseDatabase.getMonthYearTotal(selectedMonth,year);
        incomeTotal = incomeDatabase.getTotalIncomeByMonthAndYear(selectedMonth,year);
        budgetText = budgetDatabase.getBudgetAmount(monthName);
        // Both totals must be numeric text or parseDouble throws NumberFormatException before the
        // view is returned. For example, income "1000" and expenses "250.5" give a balance of
        // 749.5, shown as "749.5".
        balance = (Double.parseDouble(incomeTotal)) - Double.parseDouble(expensesTotal);

        //Number Format
        NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.US);
        // Locale.US fixes the grouping and decimal marks whatever the device settings are, so
        // 1234.5 formats as "1,234.5".
        formattedExpenses = numberFormat.format(Double.parseDouble(expensesTotal));

        formattedIncome  = numberFormat.format(Double.parseDouble(incomeTotal));

        balanceText = String.valueOf(balance);



        //Floating Action Button

        floatingActionMenu = rootView.findViewById(R.id.floating_action_menu);


        addIncomeButton = rootView.findViewById(R.id.add_income);
        addExpenseButton = rootView.findViewById(R.id.add_expense);
        addBudgetButton = rootView.findViewById(R.id.add_budget);

        monthLabel = rootView.findViewById(R.id.txt_month_name);
        balanceLabel = rootView.findViewById(R.id.txt_balance);
        expensesLabel = rootView.findViewById(R.id.txt_expenses);
        incomeLabel = rootView.findViewById(R.id.txt_income);


        // The labels show the raw total text from the databases, and the balance as String.valueOf
        // of the double.
        monthLabel.setText("Current Month Chart" + " - " +monthName+" "+year);
        balanceLabel.setText("\u25FC Balance" + " "+ balanceText);
        expensesLabel.setText("\u25FC Expenses" + " " + expensesTotal);
        incomeLabel.setText("\u25FC Income" + " "+incomeTotal);

        addBudgetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets this month's name and the year as text, so a budget entered in
                // it is for the month shown on screen.
                budgetDialog = new BudgetDialog(getActivity(),monthName,String.valueOf(currentYear)).withTitle("Add Current Month Budget").withHeaderColor("#9c1b22").withButtonColor("#9c1b22");
                budgetDialog.show();
            }
        });

        addIncomeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),IncomeActivity.class);
                startActivity(intent);
            }
        });

        addExpenseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),ExpenseActivity.class);
                startActivity(intent);
            }
        });

        pieChart = rootView.findViewById(R.id.piechart);

        pieChart.setUsePercentValues(true);
        ArrayList<Entry> values = new ArrayList<Entry>();

        // The test compares text, so only an income total of exactly "0" takes this branch. Here
        // the values are 0 and 360, which with percent values draw a single 100% slice and a 0%
        // slice.
        if(incomeTotal.equals("0")) {
            values.add(new Entry(0, 1));
            values.add(new Entry(360, 0));
        }
        else
        {
            // Each entry's second argument is its slice index, 0 for expense and 1 for income,
            // matching the label order below. With percent values, expenses 300 and income 700
            // show as 30% and 70%, which are shares of their sum rather than of income.
            values.add(new Entry(Float.parseFloat(expensesTotal),0));
            values.add(new Entry(Float.parseFloat(incomeTotal),1));
        }


        PieDataSet dataSet = new PieDataSet(values, "");
        ArrayList<String> labels = new ArrayList<String>();
        labels.add("Expense");
        labels.add("Income");
        labels.add("Balance: "+balanceText);

        final PieData pieData = new PieData(labels, dataSet);

        pieData.setValueFormatter(new PercentFormatter());
        pieChart.setData(pieData);

        // The two colors apply to slices in index order: expense first, income second.
        dataSet.setColors(new int[]{getResources().getColor(R.color.light_yellow),getResources().getColor(R.color.light_pink)});

        pieChart.setDrawHoleEnabled(true);
        pieChart.setTransparentCircleRadius(30f);
        pieChart.setHoleRadius(55f);
        // budgetText is shown as returned, without parsing, so whatever text the budget table
        // holds appears in the description.
        pieChart.setDescription("Budget: "+budgetText);

        pieChart.setCenterText(monthName+"\n"+year);

        pieChart.setCenterTextSize(25);

        pieData.setValueTextSize(13f);
        pieData.setValueTextColor(Color.WHITE);
        pieChart.setDrawSliceText(false);

        pieChart.animateXY(1400, 1400);



        // banner advertisment
        com.facebook.ads.AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        adContainer = rootView.findViewById(R.id.adView);
        // The banner is added to the layout container before loading, so it appears in place once
        // filled.
        bannerAd = new AdView(getActivity(), getString(R.string.fbbanner_id), AdSize.BANNER_HEIGHT_50);
        // Add the ad view to your activity layout
        adContainer.addView(bannerAd);
        bannerAd.loadAd();

        // Uses the same interstitial placement string resource as the list fragments.
        interstitialAd = new com.facebook.ads.InterstitialAd(getActivity(), getString(R.string.fbinterstrial_id));
        interstitialAd.loadAd();



        return rootView;
    }


}
