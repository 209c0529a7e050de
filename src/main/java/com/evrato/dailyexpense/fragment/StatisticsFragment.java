/*
 * Charts income and expense totals and exports them as PDF reports. onCreateView binds the views,
 * ads and database helpers, draws the current month's income-versus-expense pie, and sends the
 * generate button through the radio buttons and the type spinner to showTotalsPie,
 * showTransactionPie or showSummaryBarChart. The export button passes through the interstitial ad
 * when one is loaded, then the storage permission check. Once both permissions are granted,
 * generateReport repeats the same selection, draws the chart and writes the matching PDF with
 * exportDetailedPdf, exportTotalsPdf or exportYearlyPdf. Those exporters read pdfDir, pdfPath and
 * reportTitle, which generateReport sets before calling them; the string "None" marks a whole-year
 * or totals-only selection throughout.
 */
package com.evrato.dailyexpense.fragment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.html.WebColors;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import com.evrato.dailyexpense.R;
import com.evrato.dailyexpense.database.ExpenseDbHelper;
import com.evrato.dailyexpense.database.IncomeDatabase;
import com.evrato.dailyexpense.database.MonthDatabase;
import com.evrato.dailyexpense.model.Expense;
import com.evrato.dailyexpense.model.Income;
import com.evrato.dailyexpense.model.MonthlyRecord;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * State passes between callbacks through fields. The spinner-derived selectedMonth, selectedYear
 * and transactionType, and the pdfDir, pdfPath and reportTitle values the exporters read, are all
 * written by one method and read later by another, so they must be set before any exporter runs.
 */
public class StatisticsFragment extends androidx.fragment.app.Fragment {

    /**
     * Request code passed to every requestPermissions call in this class and matched by the switch
     * in onRequestPermissionsResult, so both must use the same constant.
     */
    private static final int PERMISSION_CODE = 100;
    /**
     * Request code that onActivityResult compares against before retrying the export.
     */
    private static final int ACTIVITY_CODE = 101;
    View rootView;
    MonthlyRecord monthInfo;
    IncomeDatabase incomeDao;
    MonthDatabase monthDao;
    ExpenseDbHelper expenseTotals;
    IncomeDatabase incomeTotals;
    MonthDatabase monthLookup;

    BarChart barChart;
    Spinner monthSpinner, yearSpinner, typeSpinner;
    RadioButton monthRadio, summaryRadio, yearRadio;
    Expense expenseItem;
    Income incomeItem;
    MonthlyRecord selectedMonthInfo;
    Calendar calendar;
    TextView titleView;
    Button generateButton;
    private AdView bannerAd;
    private InterstitialAd interstitialAd;
    private SharedPreferences permissionPrefs;
    /**
     * currentMonthIndex holds Calendar.MONTH, which counts from zero, while chartYear starts as
     * the current year for the first pie drawn in onCreateView.
     */
    int currentMonthIndex, selectedYear, chartYear;
    /**
     * selectedMonth is a month name from the spinner or "None" for a yearly report,
     * transactionType is "Income", "Expense" or "None", and reportTitle becomes the PDF subtitle,
     * which generateReport sets before each export.
     */
    String reportTitle, selectedMonth, currentMonth, transactionType;
    PieChart pieChart;
    /**
     * pdfPath is the directory path string, not a file path, and is what the success toasts show;
     * generateReport sets it and pdfDir before calling any exporter.
     */
    private String pdfPath;
    private File pdfDir;
    /**
     * Replaced on every export with a new timestamped file inside pdfDir.
     */
    private File pdfFile;
    java.awt.Color headerColor = WebColors.getRGBColor("#b6b5b5");
    /**
     * borderColor is the background for every header cell and both total cells in the three PDF
     * tables, so changing it recolours all of them at once.
     */
    java.awt.Color borderColor = WebColors.getRGBColor("#b6b5b5");
    /**
     * Scratch cell shared by all exporters; each header cell is built into it, styled and added
     * before the next one overwrites it.
     */
    private PdfPCell pdfCell;

    /**
     * Index 0 is the read permission and index 1 the write permission; index 0 is also the key
     * written to the permissionStatus preferences after each permission check.
     */
    String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    int currentYear;
    private boolean permissionGranted = false;

    /**
     * Rebuilt on every detailed or yearly export, separately from expenseTotals, which the charts
     * use.
     */
    ExpenseDbHelper expenseRepo;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is inflated without attaching to the container, because the fragment returns it
        // and the framework attaches it.
        rootView = inflater.inflate(R.layout.activity_statistics, container, false);
        titleView = rootView.findViewById(R.id.stastics_txtChart);
        monthSpinner = rootView.findViewById(R.id.stastic_sp_Month);
        yearSpinner = rootView.findViewById(R.id.stastic_sp_Year);
        typeSpinner = rootView.findViewById(R.id.stastic_sp_Type);
        generateButton = rootView.findViewById(R.id.stastics_btnGenerate);

        monthRadio = rootView.findViewById(R.id.stastics_rb_month);
        yearRadio = rootView.findViewById(R.id.stastics_rb_year);
        summaryRadio = rootView.findViewById(R.id.stastics_rb_summary);

        LinearLayout adContainer = rootView.findViewById(R.id.adView);
        // Add the banner ad to the ad view.
        bannerAd = new AdView(getActivity(), getString(R.string.fbbanner_id), AdSize.BANNER_HEIGHT_50);
        adContainer.addView(bannerAd);
        // Request an ad
        bannerAd.loadAd();
        // The interstitial is created and loaded before the export button gets its listener, so a
        // click can test isAdLoaded and show the ad instead of exporting directly.
        interstitialAd = new InterstitialAd(getActivity(), getString(R.string.fbinterstrial_id));
        interstitialAd.loadAd();
        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
            }

            // This callback repeats the export button's permission and export flow, so a click
            // that went through interstitialAd.show() still reaches generateReport when both
            // permissions are granted. Before that it calls interstitialAd.loadAd() again, as was done
            // right after construction.
            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                // Starting a new load here gives the next export click a chance to find isAdLoaded
                // true again and route through the ad once more.
                interstitialAd.loadAd();
                // The preferences are fetched on every dismissal, since permissionPrefs is only
                // assigned inside the two export paths.
                permissionPrefs = getActivity().getSharedPreferences("permissionStatus",
                        Context.MODE_PRIVATE);
                // With both storage permissions granted, the report is written at once; otherwise
                // the permissions are requested, or the dialog explains why they are needed.
                if (ContextCompat.checkSelfPermission(getActivity(), storagePermissions[0]) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(getActivity(), storagePermissions[1]) == PackageManager.PERMISSION_GRANTED) {
                    generateReport();
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), storagePermissions[0])
                        && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), storagePermissions[1])) {
                    // Taken when no rationale is due for either permission, as on a first request;
                    // the grant result comes back with PERMISSION_CODE, the code
                    // onRequestPermissionsResult tests.
                    ActivityCompat.requestPermissions(getActivity(), storagePermissions, PERMISSION_CODE);
                } else {
                    // Reached when the system reports a rationale is due for at least one
                    // permission, so the user sees why before being asked again.
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                    alertDialog.setTitle("Need Multiple Permissions");
                    alertDialog.setMessage("This app needs Read and Write file to External Storage permissions.");
                    alertDialog.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            ActivityCompat.requestPermissions(getActivity(), storagePermissions, PERMISSION_CODE);
                        }
                    });

                    alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    alertDialog.show();
                }
                // This write runs after whichever branch was taken, so the stored true records
                // that the check ran, not that access was granted.
                SharedPreferences.Editor editor = permissionPrefs.edit();
                editor.putBoolean(storagePermissions[0], true);
                editor.commit();
            }
        });
        // The export button; unlike the generate button it ends in generateReport, which both
        // draws a chart and writes a PDF.
        rootView.findViewById(R.id.pdf_export).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When interstitialAd.isAdLoaded() is true, only interstitialAd.show() runs here. The
                // permission check and export then run from onInterstitialDismissed, which holds
                // a copy of the else branch.
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    permissionPrefs = getActivity().getSharedPreferences("permissionStatus",
                            Context.MODE_PRIVATE);
                    // This is the same check as in onInterstitialDismissed.
                    if (ContextCompat.checkSelfPermission(getActivity(), storagePermissions[0]) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(getActivity(), storagePermissions[1]) == PackageManager.PERMISSION_GRANTED) {
                        generateReport();
                    } else if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), storagePermissions[0])
                            && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), storagePermissions[1])) {
                        ActivityCompat.requestPermissions(getActivity(), storagePermissions, PERMISSION_CODE);
                    } else {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                        alertDialog.setTitle("Need Multiple Permissions");
                        alertDialog.setMessage("This app needs Read and Write file to External Storage permissions.");
                        alertDialog.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                ActivityCompat.requestPermissions(getActivity(), storagePermissions, PERMISSION_CODE);
                            }
                        });

                        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        alertDialog.show();
                    }
                    // As in the ad callback, the flag is written under the read permission's name
                    // whatever the branch above did.
                    SharedPreferences.Editor editor = permissionPrefs.edit();
                    editor.putBoolean(storagePermissions[0], true);
                    editor.commit();
                }
            }
        });
        // These helpers must exist before showTotalsPie runs just below, because it queries
        // expenseTotals and incomeTotals directly.
        expenseTotals = new ExpenseDbHelper(getActivity());
        incomeTotals = new IncomeDatabase(getActivity());
        monthLookup = new MonthDatabase(getActivity());

        monthInfo = new MonthlyRecord();
        pieChart = rootView.findViewById(R.id.piechart);
        // The pie is the default view and the bar chart starts hidden; the summary option swaps
        // them.
        pieChart.setVisibility(View.VISIBLE);
        barChart = rootView.findViewById(R.id.chart);
        barChart.setVisibility(View.GONE);
        calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the plus one passed to getMonthName below: in March,
        // MONTH is 2 and getMonthName receives 3.
        currentMonthIndex = calendar.get(Calendar.MONTH);
        currentYear = calendar.get(Calendar.YEAR);
        monthInfo = monthLookup.getMonthName(currentMonthIndex + 1);
        // The month name from the lookup, not the index, is what showTotalsPie and the database
        // queries take.
        currentMonth = monthInfo.getMonth();
        chartYear = currentYear;
        // Draws the current month's totals pie at startup; if both totals are "0", only the
        // no-data toast appears and the pie is hidden.
        showTotalsPie(currentMonth, chartYear);
        titleView.setText(" Monthly Summary");

        // Draws charts only and writes no file. Each radio button is tested by its own if
        // statement, so the block of every checked button runs in turn.
        generateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (monthRadio.isChecked()) {
                    // The type match ignores case; any type other than Income or Expense falls to
                    // the last branch and draws the income-versus-expense totals pie.
                    if (typeSpinner.getSelectedItem().toString().equalsIgnoreCase("Income")) {
                        // The year spinner text goes through Integer.parseInt, so a non-numeric
                        // entry throws NumberFormatException out of the click handler.
                        selectedYear = Integer.parseInt(yearSpinner.getSelectedItem().toString());
                        selectedMonth = monthSpinner.getSelectedItem().toString();
                        transactionType = "Income";
                        showTransactionPie(selectedMonth, selectedYear, transactionType);
                        titleView.setText(selectedMonth + "-" + selectedYear + " Monthly Income Report");
                    } else if (typeSpinner.getSelectedItem().toString().equalsIgnoreCase("Expense")) {
                        selectedYear = Integer.parseInt(yearSpinner.getSelectedItem().toString());
                        selectedMonth = monthSpinner.getSelectedItem().toString();
                        transactionType = "Expense";
                        showTransactionPie(selectedMonth, selectedYear, transactionType);
                        titleView.setText(selectedMonth + "-" + selectedYear + " Monthly Expense Report");
                    } else {
                        selectedMonth = monthSpinner.getSelectedItem().toString();
                        selectedYear = Integer.parseInt(yearSpinner.getSelectedItem().toString());
                        showTotalsPie(selectedMonth, selectedYear);
                        transactionType = "None";
                        titleView.setText(selectedMonth + " - " + selectedYear + " Monthly Report");
                    }
                }

                if (yearRadio.isChecked()) {
                    if (typeSpinner.getSelectedItem().toString().equalsIgnoreCase("Income")) {
                        selectedYear = Integer.parseInt(yearSpinner.getSelectedItem().toString());
                        // "None" as the month is what makes showTransactionPie and showTotalsPie
                        // choose their yearly queries.
                        selectedMonth = "None";
                        transactionType = "Income";
                        showTransactionPie(selectedMonth, selectedYear, transactionType);
                        titleView.setText(selectedYear + " - Yearly Income Report");
                    } else if (typeSpinner.getSelectedItem().toString().equalsIgnoreCase("Expense")) {
                        selectedYear = Integer.parseInt(yearSpinner.getSelectedItem().toString());
                        selectedMonth = "None";
                        transactionType = "Expense";
                        showTransactionPie(selectedMonth, selectedYear, transactionType);
                        titleView.setText(selectedYear + " - Yearly Expense Report");
                    } else {
                        selectedYear = Integer.parseInt(yearSpinner.getSelectedItem().toString());
                        selectedMonth = "None";
                        transactionType = "None";
                        showTotalsPie(selectedMonth, selectedYear);
                        titleView.setText(selectedYear + " - Yearly Report");
                    }
                }
                if (summaryRadio.isChecked()) {
                    // Shows the bar chart and hides the pie; showSummaryBarChart hides the pie as
                    // well, and the pie methods hide the bar chart when they run.
                    barChart.setVisibility(View.VISIBLE);
                    pieChart.setVisibility(View.GONE);
                    showSummaryBarChart();
                    titleView.setText("Summary Report");
                }
            }
        });
        return rootView;
    }

    //Pie Chart Showing Total Expense and Income for the selected month or year
    public void showTotalsPie(String month, int year) {
        // The bar chart is hidden first because this pie takes its place, even when no data is
        // found and the pie is hidden too.
        barChart.setVisibility(View.GONE);
        String monthYearExpenseTotal;
        String monthYearIncomeTotal;
        // A month of "None" picks the whole-year totals; any other string is passed to the
        // month-and-year queries as a month name.
        if (month.equalsIgnoreCase("None")) {
            monthYearExpenseTotal = expenseTotals.getYearTotal(year);
            monthYearIncomeTotal = incomeTotals.getTotalIncomeByYear(year);
        } else {
            monthYearExpenseTotal = expenseTotals.getMonthYearTotal(month, year);
            monthYearIncomeTotal = incomeTotals.getTotalIncomeByMonthAndYear(month, year);
        }
        // The totals are compared as strings, so only an exact "0" counts as empty; a total of
        // "0.0" would not match, and the chart would be drawn with a zero slice.
        if (monthYearExpenseTotal.equalsIgnoreCase("0") && monthYearIncomeTotal.equalsIgnoreCase("0")) {
            Toast.makeText(getActivity(), "No Data Found", Toast.LENGTH_SHORT).show();
            pieChart.setVisibility(View.GONE);
        } else {
            pieChart.setVisibility(View.VISIBLE);
            // With percent values on, an expense of 300 and an income of 700 draw as slices of 30
            // and 70, which the PercentFormatter set below prints with a percent sign.
            pieChart.setUsePercentValues(true);
            ArrayList<Entry> entries = new ArrayList<Entry>();
            // Expense goes to x index 0 and income to 1, matching the order of xVals and the two
            // colours, so all three lists must change together.
            entries.add(new Entry(Float.parseFloat(monthYearExpenseTotal), 0));
            entries.add(new Entry(Float.parseFloat(monthYearIncomeTotal), 1));
            PieDataSet dataSet = new PieDataSet(entries, "");
            List<String> xVals = new ArrayList<String>();
            // Each legend label carries the raw total string, so the amounts stay visible while
            // slice text is turned off below.
            xVals.add("Expense - " + monthYearExpenseTotal + "");
            xVals.add("Income - " + monthYearIncomeTotal + "");
            PieData data = new PieData(xVals, dataSet);
            // Colours follow entry order, so the first colour is the expense slice and the second
            // the income slice.
            dataSet.setColors(new int[]{getResources().getColor(R.color.light_yellow),
                    getResources().getColor(R.color.light_pink)});

            // A hole radius of 55 percent leaves room for the two-line centre text of month and
            // year.
            pieChart.setTransparentCircleRadius(20f);
            pieChart.setHoleRadius(55f);
            // The centre text shows the chosen period; a whole year shows the year alone.
            pieChart.setCenterText((month.equalsIgnoreCase("None") ? "" : month) + "\n" + year);
            Legend legend = pieChart.getLegend();
            legend.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
            legend.setXEntrySpace(10f);
            legend.setYEntrySpace(5f);
            legend.setYOffset(0f);
            legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
            legend.setWordWrapEnabled(true);
            pieChart.setDrawSliceText(false);
            data.setValueFormatter(new PercentFormatter());
            pieChart.setData(data);
            pieChart.setScrollContainer(true);
            // disable rotation of the pie chart by touch
            pieChart.setRotationEnabled(false);
            // Both axes animate over 2000 milliseconds each time data is set.
            pieChart.animateXY(2000, 2000);
            pieChart.setDescription("");
        }
    }

    // Pie chart of category totals for the selected income or expense type
    public void showTransactionPie(String month, int year, String transactionType) {
        // The pie is shown first and hidden again in any branch that finds no data.
        pieChart.setVisibility(View.VISIBLE);
        barChart.setVisibility(View.GONE);
        pieChart.setUsePercentValues(true);
// Creating the arraylist to store all the entries
        ArrayList<Entry> yValues = new ArrayList<Entry>();
// Creating the labels for each entry
        List<String> xAxisLabels = new ArrayList<String>();
        // A transactionType other than Income or Expense skips both branches, leaving yValues and
        // xAxisLabels empty, and the empty data set is still set on the chart below.
        if (transactionType.equalsIgnoreCase("Income")) {
            if (month.equalsIgnoreCase("None")) {
                // A month of "None" selects the whole-year category totals rather than a single
                // month's.
                ArrayList<Income> categorywiseTotals = incomeTotals.getCategoryTotalsByYear(year);
                int listSize = categorywiseTotals.size();
                if (listSize == 0) {
                    Toast.makeText(getActivity(), "No Data Found", Toast.LENGTH_SHORT).show();
                    pieChart.setVisibility(View.GONE);
                } else {
                    int i = 0;
                    // The list is read backwards while i counts up, so for three rows list
                    // positions 2, 1 and 0 get x indices 0, 1 and 2; i keeps each entry's index in
                    // step with its label.
                    for (int index = listSize - 1; index >= 0; index--) {
                        // Amounts arrive as strings and are parsed with Float.parseFloat, so a
                        // non-numeric amount throws NumberFormatException out of this method.
                        float amount = Float.parseFloat(categorywiseTotals.get(index).getAmount());
                        yValues.add(new Entry(amount, i));
                        xAxisLabels.add(categorywiseTotals.get(index).getCategory() + " - " +
                                categorywiseTotals.get(index).getAmount());
                        i++;
                    }
                }
            } else {
                monthInfo = monthLookup.getMonthId(month);
                ArrayList<Income> categorywiseTotals = incomeTotals.getCategoryTotalsByMonthAndYear
                        (month, year);
                int listSize = categorywiseTotals.size();
                if (listSize == 0) {
                    Toast.makeText(getActivity(), "No Data Found", Toast.LENGTH_SHORT).show();
                    pieChart.setVisibility(View.GONE);
                } else {
                    int i = 0;
                    for (int index = listSize - 1; index >= 0; index--) {
                        float amount = Float.parseFloat(categorywiseTotals.get(index).getAmount());
                        yValues.add(new Entry(amount, i));
                        xAxisLabels.add(categorywiseTotals.get(index).getCategory() + " - " +
                                categorywiseTotals.get(index).getAmount());
                        i++;
                    }
                }
            }
        } else if (transactionType.equalsIgnoreCase("Expense")) {
            if (month.equalsIgnoreCase("None")) {
                // Same reversed walk as the income branches, using the expense helper's yearly
                // category totals.
                ArrayList<Expense> categorywiseTotals = expenseTotals.getCategoryTotalsByYear(year);
                int listSize = categorywiseTotals.size();
                if (listSize == 0) {
                    Toast.makeText(getActivity(), "No Data Found", Toast.LENGTH_SHORT).show();
                    pieChart.setVisibility(View.GONE);
                } else {
                    int i = 0;
                    for (int index = listSize - 1; index >= 0; index--) {
                        float amount = Float.parseFloat(categorywiseTotals.get(index).getAmount());
                        yValues.add(new Entry(amount, i));
                        xAxisLabels.add(categorywiseTotals.get(index).getCategory() + " - "
                                + categorywiseTotals.get(index).getAmount());
                        i++;
                    }
                }
            } else {
                monthInfo = monthLookup.getMonthId(month);
                // Same as the monthly income branch, but with the expense helper's month-and-year
                // category totals.
                ArrayList<Expense> categorywiseTotals = expenseTotals.getCategoryTotalsByMonth
                        (month, year);
                int listSize = categorywiseTotals.size();
                if (listSize == 0) {
                    Toast.makeText(getActivity(), "No Data Found", Toast.LENGTH_SHORT).show();
                    pieChart.setVisibility(View.GONE);
                } else {
                    int i = 0;
                    for (int index = listSize - 1; index >= 0; index--) {
                        float amount = Float.parseFloat(categorywiseTotals.get(index).getAmount());
                        yValues.add(new Entry(amount, i));
                        xAxisLabels.add(categorywiseTotals.get(index).getCategory() + " - "
                                + categorywiseTotals.get(index).getAmount());
                        i++;
                    }
                }
            }
        }
// Adding the data
        PieDataSet pieDataSet = new PieDataSet(yValues, "");
        // Built on every path, including after a no-data toast, so the chart always receives a
        // data set, possibly empty.
        PieData pieData = new PieData(xAxisLabels, pieDataSet);
// to customize individual color use setColors method
        pieDataSet.setColors(new int[]{Color.parseColor("#F44336"), Color.parseColor("#9C27B0")
                , Color.parseColor("#E91E63"), Color.parseColor("#673AB7"),
                Color.parseColor("#2196F3"), Color.parseColor("#004D40"),
                Color.parseColor("#4CAF50"), Color.parseColor("#EEFF41"),
                Color.parseColor("#FB8C00"), Color.parseColor("#616161"),
                Color.parseColor("#546E7A"), Color.parseColor("#6D4C41"),
                Color.parseColor("#FFC400"), Color.parseColor("#FFFF00")});
        pieChart.setTransparentCircleRadius(20f);
        // chart area in between is increased
        pieChart.setHoleRadius(10f);
        Legend legend = pieChart.getLegend();
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
        legend.setXEntrySpace(10f);
        legend.setYEntrySpace(2f);
        legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        legend.setWordWrapEnabled(true);
        // Do not draw the words on the pie chart slices
        pieChart.setDrawSliceText(false);
        pieData.setValueFormatter(new PercentFormatter());
        pieChart.setData(pieData);
        pieChart.setScrollContainer(true);
        // disable rotation of the pie chart by touch
        pieChart.setRotationEnabled(false);
        pieChart.animateXY(2000, 2000);
        pieChart.setDescription("");
    }

    // Bar Chart showing year to year Income and Expense Data
    public void showSummaryBarChart() {
        // The animation is started and the chart invalidated before new data is set below; setData
        // replaces the data the animation draws.
        barChart.animateXY(2000, 2000);
        barChart.invalidate();
        pieChart.setVisibility(View.GONE);

        // Each query returns per-year rows. The years of both lists, newest first, are the labels,
        // and each bar's x index is its year's place among them, so the expense and income bars
        // of one year share an x index even when a year has only one of the two.
        ArrayList<Expense> yearlyExpTotal = expenseTotals.getYearlyTotals();
        int listSize = yearlyExpTotal.size();
        ArrayList<Income> yearlyIncomeTotal = incomeTotals.getIncomeTotalsByYear();
        int incomeListSize = yearlyIncomeTotal.size();
        List<String> labels = new ArrayList<String>();
        // Labels are first filled from the expense years, read backwards through the list.
        for (int i = listSize - 1; i >= 0; i--) {
            labels.add((yearlyExpTotal.get(i).getYear()));
        }
        for (int i = incomeListSize - 1; i >= 0; i--) {
            // The contains check keeps a year that appears in both lists from becoming two labels
            // and two x positions.
            if (!labels.contains(yearlyIncomeTotal.get(i).getYear()))
                labels.add((yearlyIncomeTotal.get(i).getYear()));
        }
        // Years are sorted as strings in reverse; for four-digit years this matches numeric order,
        // so the newest year sits at index 0.
        Collections.sort(labels, Collections.reverseOrder());
        ArrayList<BarEntry> expenseEntries = new ArrayList<BarEntry>();
        for (int i = listSize - 1; i >= 0; i--) {
            // indexOf never returns -1 here, because every expense and income year was added to
            // labels above.
            BarEntry entry = new BarEntry(Float.parseFloat((yearlyExpTotal.get(i).getAmount())),
                    labels.indexOf(yearlyExpTotal.get(i).getYear()));
            expenseEntries.add(entry);
        }
        ArrayList<BarEntry> incomeEntries = new ArrayList<>();
        for (int i = incomeListSize - 1; i >= 0; i--) {
            BarEntry entry = new BarEntry(Float.parseFloat((yearlyIncomeTotal.get(i).getAmount())),
                    labels.indexOf(yearlyIncomeTotal.get(i).getYear()));
            incomeEntries.add(entry);
        }
        BarDataSet expenseData = new BarDataSet(expenseEntries, "Expense");
        expenseData.setColors(new int[]{ColorTemplate.rgb("#e83e5d")});
        BarDataSet incomeData = new BarDataSet(incomeEntries, "Income");
        incomeData.setColors(new int[]{ColorTemplate.rgb("#f76511")});
        List<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(expenseData);
        dataSets.add(incomeData);
        // The sorted year labels become the x values, so bar x indices refer to positions in this
        // same list.
        BarData data = new BarData(labels, dataSets);
        barChart.setData(data); // set the data and list of labels into chart
        barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        // set the position of the labels
        barChart.setDescription("");
        // set the description
        Legend legend = barChart.getLegend();
        legend.setXEntrySpace(3f);
        legend.setYEntrySpace(2f);
        legend.setYOffset(10f);
    }

    // Creating PDF for Detailed Income/ Expense Report
    private void exportDetailedPdf(String month, int year,
                                   String transactionType) throws FileNotFoundException, DocumentException {

        // transactionType chooses the Payer or Payee column and the income or expense source. Any
        // other type yields only the header row and a 0.00 total.
        try {
            // Creating Document
            Document doc = new Document(PageSize.A4, 2f, 2f, 30f, 1f);
            doc.setMargins(2f, 2f, 30f, 1f);
            Log.e("PDFCreator", "PDF Path: " + pdfPath);
            // The stamp is day-month-year with a 12-hour time and AM/PM marker, down to the
            // second. Two exports within the same second produce the same name, and the
            // FileOutputStream below then overwrites that file.
            SimpleDateFormat stampFormat = new SimpleDateFormat("dd-MM-yyyy_hh:mm:ss_a");
            String stamp = stampFormat.format(Calendar.getInstance().getTime());
            // The name is "EM_Report" followed directly by the stamp, without the underscore
            // exportTotalsPdf puts before it.
            pdfFile = new File(pdfDir, "EM_Report" + stamp + ".pdf");
            if (!pdfFile.exists()) {
                try {
                    // A failure here is only printed; the FileOutputStream below then throws
                    // FileNotFoundException, which the outer catch turns into the "PDF Not Saved"
                    // toast.
                    pdfFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            FileOutputStream fOut = new FileOutputStream(pdfFile);
            // Binding the writer must come before doc.open, or nothing is written to the file.
            PdfWriter.getInstance(doc, fOut);
//open to write
            doc.open();
            // Both fonts embed the bundled FreeSansBold file, at 20 and 16 points; this report's
            // heading uses the 16-point font, while exportTotalsPdf uses the 20-point one.
            Font normal_font = new Font(BaseFont.createFont("assets/FreeSansBold.ttf", "UTF-8", true), 20);
            Font small_font = new Font(BaseFont.createFont("assets/FreeSansBold.ttf", "UTF-8", true), 16);
//set text
            Paragraph chunk = new Paragraph("Expense Manager", small_font);
            chunk.setAlignment(Element.ALIGN_CENTER);
//add paragraph to document
            doc.add(chunk);
            // reportTitle must already be set; generateReport assigns it just before each export
            // call.
            Paragraph subTitle = new Paragraph(reportTitle, small_font);
            subTitle.setAlignment(Element.ALIGN_CENTER);
            //add paragraph to document
            doc.add(subTitle);
            // The single-space paragraph adds a blank line between the headings and the table.
            Paragraph blank = new Paragraph(" ");
            blank.setAlignment(Element.ALIGN_CENTER);
            //add paragraph to document
            doc.add(blank);

            // The finally block runs doc.close() whether the table code completes or throws.
            try {
                // Fresh helpers are opened for each export rather than reusing the ones built in
                // onCreateView.
                expenseRepo = new ExpenseDbHelper(getActivity());
                incomeDao = new IncomeDatabase(getActivity());
                monthDao = new MonthDatabase(getActivity());
                expenseItem = new Expense();
                incomeItem = new Income();
                selectedMonthInfo = new MonthlyRecord();
                // Column widths are relative: they sum to 24, so the Sr. No. column takes one
                // twenty-fourth of the table width.
                PdfPTable table = new PdfPTable(6);
                table.setWidths(new float[]{1, 5, 5, 4, 4, 5});
                // The six header cells match the 6 given to PdfPTable and the six values in the array.
                // Each data row below also adds six cells in this order, so a new column needs a
                // header, an array value and a cell in every branch.
                pdfCell = new PdfPCell(new Phrase("Sr. No."));
                pdfCell.setBackgroundColor(borderColor);
                table.addCell(pdfCell);
                // Any type other than Income gets the Payee heading, and the Expense Category
                // heading just below.
                if (transactionType.equalsIgnoreCase("Income"))
                    pdfCell = new PdfPCell(new Phrase("Payer"));
                else
                    pdfCell = new PdfPCell(new Phrase("Payee"));
                pdfCell.setBackgroundColor(borderColor);
                table.addCell(pdfCell);
                if (transactionType.equalsIgnoreCase("Income"))
                    pdfCell = new PdfPCell(new Phrase("Income Category"));
                else
                    pdfCell = new PdfPCell(new Phrase("Expense Category"));

                pdfCell.setBackgroundColor(borderColor);
                table.addCell(pdfCell);
                pdfCell = new PdfPCell(new Phrase("Date"));
                pdfCell.setBackgroundColor(borderColor);
                table.addCell(pdfCell);

                pdfCell = new PdfPCell(new Phrase("Amount"));
                pdfCell.setBackgroundColor(borderColor);
                table.addCell(pdfCell);
                pdfCell = new PdfPCell(new Phrase("Description"));
                pdfCell.setBackgroundColor(borderColor);
                table.addCell(pdfCell);

                // The counter numbers rows in printed order starting at 1, and the total starts at
                // zero, so an empty report prints 0.00.
                int counter = 1;
                double total = 0.00;
                List<Income> listData;
                List<Expense> expenseListData;
                // Calculating Income
                if (transactionType.equalsIgnoreCase("Income")) {
                    if (month.equalsIgnoreCase("None")) {
                        // A month of "None" selects every income entry for the year instead of one
                        // month's.
                        listData = incomeDao.getIncomesByYear(year);
                        int listSize = listData.size();
                        // On an empty list only the no-data toast is shown. The file is still
                        // written with the header row and a total of 0.00, and the success toast
                        // follows.
                        if (listSize == 0) {
                            Toast.makeText(getActivity(), "No Data Found", Toast.LENGTH_SHORT).show();
                        } else {
                            pdfCell = new PdfPCell();
                            pdfCell.setColspan(6);
                            // Rows are printed from the end of the list backwards, so the last
                            // item returned gets Sr. No. 1.
                            for (int index = listSize - 1; index >= 0; index--) {
                                // Data cells use addCell with plain strings, which take the
                                // table's default cell and no background, so only header cells are
                                // coloured.
                                table.addCell(String.valueOf(counter));
                                table.addCell(String.valueOf(listData.get(index).getPayer()));
                                table.addCell(String.valueOf(listData.get(index).getCategory()));
                                table.addCell(String.valueOf(listData.get(index).getDate()));
                                table.addCell(String.valueOf(listData.get(index).getAmount()));
                                // The total sums the amount strings as doubles. For example, 150.5
                                // and 49.5 print as "200.00". A non-numeric amount throws
                                // NumberFormatException, which skips the rest of the table, runs
                                // the finally block, and is printed by the outer catch.
                                total = total + Double.parseDouble(listData.get(index).getAmount());
                                // Notes equal to the string 99999, ignoring case, print as a
                                // single-space cell; a null notes value throws
                                // NullPointerException at toString.
                                if (listData.get(index).getNotes().toString().equalsIgnoreCase
                                        ("99999"))
                                    table.addCell(" ");
                                else
                                    table.addCell(String.valueOf(listData.get(index).getNotes()));
                                counter++;
                            }
                        }
                    } else {
                        selectedMonthInfo = monthDao.getMonthId(month);
                        // Monthly variant of the branch above; it fills the same six columns in
                        // the same order.
                        listData = incomeDao.getIncomesByMonthAndYear(month, year);
                        int listSize = listData.size();
                        if (listSize == 0) {
                            Toast.makeText(getActivity(), "No Data Found", Toast.LENGTH_SHORT).show();
                        } else {
                            pdfCell = new PdfPCell();
                            pdfCell.setColspan(6);
                            for (int index = listSize - 1; index >= 0; index--) {
                                table.addCell(String.valueOf(counter));
                                table.addCell(String.valueOf(listData.get(index).getPayer()));
                                table.addCell(String.valueOf(listData.get(index).getCategory()));
                                table.addCell(String.valueOf(listData.get(index).getDate()));
                                table.addCell(String.valueOf(listData.get(index).getAmount()));
                                total = total + Double.parseDouble(listData.get(index).getAmount());
                                if (listData.get(index).getNotes().toString().equalsIgnoreCase
                                        ("99999"))
                                    table.addCell(" ");
                                else
                                    table.addCell(String.valueOf(listData.get(index).getNotes()));
                                counter++;
                            }
                        }
                    }
                } else if (transactionType.equalsIgnoreCase("Expense")) {
                    // Calculating Expense
                    if (month.equalsIgnoreCase("None")) {
                        // Expense rows use getPayee for the second column, matching the Payee
                        // header chosen above.
                        expenseListData = expenseRepo.getExpensesByYear(year);
                        int listSize = expenseListData.size();
                        if (listSize == 0) {
                            Toast.makeText(getActivity(), "No Data Found", Toast.LENGTH_SHORT).show();
                        } else {
                            pdfCell = new PdfPCell();
                            pdfCell.setColspan(6);
                            for (int index = listSize - 1; index >= 0; index--) {
                                table.addCell(String.valueOf(counter));
                                table.addCell(String.valueOf(expenseListData.get(index).getPayee()));
                                table.addCell(String.valueOf(expenseListData.get(index).getCategory()));
                                table.addCell(String.valueOf(expenseListData.get(index).getDate()));
                                table.addCell(String.valueOf(expenseListData.get(index).getAmount()));
                                total = total + Double.parseDouble(expenseListData
                                        .get(index).getAmount());
                                if (expenseListData.get(index).getNotes().toString().equalsIgnoreCase
                                        ("99999"))
                                    table.addCell(" ");
                                else
                                    table.addCell(String.valueOf(expenseListData.get(index).getNotes()));
                                counter++;
                            }
                        }
                    } else {
                        selectedMonthInfo = monthLookup.getMonthId(month);
                        // Monthly expense variant; the row layout and the running total work as in
                        // the other three branches.
                        expenseListData = expenseRepo.getExpensesByMonth(month, year);
                        int listSize = expenseListData.size();
                        if (listSize == 0) {
                            Toast.makeText(getActivity(), "No Data Found", Toast.LENGTH_SHORT).show();
                        } else {
                            pdfCell = new PdfPCell();
                            pdfCell.setColspan(6);
                            for (int index = listSize - 1; index >= 0; index--) {
                                table.addCell(String.valueOf(counter));
                                table.addCell(String.valueOf(expenseListData.get(index).getPayee()));
                                table.addCell(String.valueOf(expenseListData.get(index).getCategory()));
                                table.addCell(String.valueOf(expenseListData.get(index).getDate()));
                                table.addCell(String.valueOf(expenseListData.get(index).getAmount()));
                                total = total + Double.parseDouble(expenseListData
                                        .get(index).getAmount());
                                if (expenseListData.get(index).getNotes().toString().equalsIgnoreCase
                                        ("99999"))
                                    table.addCell(" ");
                                else
                                    table.addCell(String.valueOf(expenseListData.get(index).getNotes()));
                                counter++;
                            }
                        }
                    }
                }
                // The table is added only after all rows, so a row loop that throws leaves the
                // document with headings only.
                doc.add(table);
                Font totalFont = new Font(BaseFont.createFont("assets/FreeSansBold" +
                        ".ttf", "UTF-8", true), 14);
                // A two-column table with relative widths 15 and 9 holds the label and the
                // formatted total.
                PdfPTable ttable = new PdfPTable(2);
                ttable.setWidths(new float[]{15, 9});
                Paragraph totalLabel = new Paragraph("Total Amount", totalFont);
                totalLabel.setAlignment(Element.ALIGN_CENTER);
                pdfCell = new PdfPCell(totalLabel);
                pdfCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                pdfCell.setBackgroundColor(borderColor);
                ttable.addCell(pdfCell);
                // The total prints with two decimals, so 1200 prints as 1200.00 and ten million as
                // 10000000.00.
                Paragraph amount = new Paragraph(String.format(Locale.US, "%.2f", total), totalFont);
                amount.setAlignment(Element.ALIGN_LEFT);
                pdfCell = new PdfPCell(amount);
                pdfCell.setBackgroundColor(borderColor);
                ttable.addCell(pdfCell);
                doc.add(ttable);
                // The success toast shows the directory path, not the file name.
                Toast.makeText(getActivity(), "PDF Saved Successfully\n" + pdfPath, Toast.LENGTH_LONG).show();
            } catch (DocumentException e) {
                // A DocumentException is only logged; the success toast is skipped and no failure
                // toast is shown.
                Log.e("PDFCreator", "DocumentException:" + e);
            } finally {
                // Closing the document finishes the PDF and closes the writer's output stream;
                // without it the file is left incomplete.
                doc.close();
            }
        } catch (Exception e) {
            // Any other exception, such as the parse errors or a file that cannot be opened,
            // prints its stack trace and shows the failure toast, so none leaves this method.
            e.printStackTrace();
            Toast.makeText(getActivity(), "PDF Not Saved", Toast.LENGTH_LONG).show();
        }
    }

    // Creating Pdf for Income/ Expense total of the mentioned time period
    private void exportTotalsPdf(String month, int year) throws FileNotFoundException, DocumentException {
        // The bar chart is hidden here as well, keeping the display consistent with the pie drawn
        // just before this export.
        barChart.setVisibility(View.GONE);
        String expenseTotal;
        String incomeTotal;
        if (month.equalsIgnoreCase("None")) {
            expenseTotal = expenseTotals.getYearTotal(year);
            incomeTotal = incomeTotals.getTotalIncomeByYear(year);
        } else {
            expenseTotal = expenseTotals.getMonthYearTotal(month, year);
            incomeTotal = incomeTotals.getTotalIncomeByMonthAndYear(month, year);
        }
        // The same exact "0" string test as showTotalsPie; when both totals are "0", no file is
        // created at all.
        if (expenseTotal.equalsIgnoreCase("0") && incomeTotal.equalsIgnoreCase("0")) {
            Toast.makeText(getActivity(), "No Data Found", Toast.LENGTH_SHORT).show();
            pieChart.setVisibility(View.GONE);
        } else {
            Document doc = new Document(PageSize.A4, 2f, 2f, 30f, 1f);
            doc.setMargins(2f, 2f, 30f, 1f);
            try {
                Log.e("PDFCreator", "PDF Path: " + pdfPath);
                SimpleDateFormat stampFormat = new SimpleDateFormat("dd-MM-yyyy_hh:mm:ss_a");
                String stamp = stampFormat.format(Calendar.getInstance().getTime());
                // This report's name has an underscore between "EM_Report" and the stamp.
                pdfFile = new File(pdfDir, "EM_Report_" + stamp + ".pdf");
                // Unlike the other exporters, an IOException from createNewFile goes straight to
                // the outer catch here.
                if (!pdfFile.exists())
                    pdfFile.createNewFile();
                FileOutputStream fOut = new FileOutputStream(pdfFile);
                PdfWriter.getInstance(doc, fOut);
                doc.open();
                Font normal_font = new Font(BaseFont.createFont("assets/FreeSansBold.ttf", "UTF-8", true), 20);
                Font small_font = new Font(BaseFont.createFont("assets/FreeSansBold.ttf", "UTF-8", true), 16);
                Paragraph chunk = new Paragraph("Expense Manager", normal_font);
                chunk.setAlignment(Element.ALIGN_CENTER);
                doc.add(chunk);
                Paragraph subtitle = new Paragraph(reportTitle, small_font);
                subtitle.setAlignment(Element.ALIGN_CENTER);
                doc.add(subtitle);
                Paragraph blank = new Paragraph(" ");
                blank.setAlignment(Element.ALIGN_CENTER);
                doc.add(blank);
                try {
                    // Three columns with relative widths 1, 5 and 5 for the number, the type and
                    // the total.
                    PdfPTable table = new PdfPTable(3);
                    table.setWidths(new float[]{1, 5, 5});
                    pdfCell = new PdfPCell(new Phrase("Sr. No."));
                    pdfCell.setBackgroundColor(borderColor);
                    table.addCell(pdfCell);
                    pdfCell = new PdfPCell(new Phrase("Transaction Type"));
                    pdfCell.setBackgroundColor(borderColor);
                    table.addCell(pdfCell);
                    pdfCell = new PdfPCell(new Phrase("Total Amount"));
                    pdfCell.setBackgroundColor(borderColor);
                    table.addCell(pdfCell);
                    pdfCell = new PdfPCell();
                    pdfCell.setColspan(3);
                    // Exactly two rows are written, income first, then expense, each showing the
                    // total string as the helper returned it.
                    table.addCell(String.valueOf(1));
                    table.addCell("Income");
                    table.addCell(incomeTotal);
                    table.addCell(String.valueOf(2));
                    table.addCell("Expense");
                    table.addCell(expenseTotal);
                    doc.add(table);
                    Toast.makeText(getActivity(), "PDF Saved Successfully\n" + pdfPath, Toast.LENGTH_LONG).show();
                } catch (DocumentException e) {
                    Log.e("PDFCreator", "DocumentException:" + e);
                } finally {
                    // Closing here also covers the DocumentException path, so the file is always
                    // finished once opened.
                    doc.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getActivity(), "PDF Not Saved", Toast.LENGTH_LONG).show();
            }
        }
    }

    // Creating a pdf for Year to Year Income/Expense Report
    private void exportYearlyPdf() throws FileNotFoundException, DocumentException {
        try {
            Document doc = new Document(PageSize.A4, 2f, 2f, 30f, 1f);
            doc.setMargins(2f, 2f, 30f, 1f);
            Log.e("PDFCreator", "PDF Path: " + pdfPath);
            SimpleDateFormat stampFormat = new SimpleDateFormat("dd-MM-yyyy_hh:mm:ss_a");
            String stamp = stampFormat.format(Calendar.getInstance().getTime());
            pdfFile = new File(pdfDir, "EM_Report" + stamp + ".pdf");
            if (!pdfFile.exists()) {
                try {
                    pdfFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            FileOutputStream fOut = new FileOutputStream(pdfFile);
            PdfWriter.getInstance(doc, fOut);
//open to write
            doc.open();
            Font normal_font = new Font(BaseFont.createFont("assets/FreeSansBold.ttf", "UTF-8", true), 20);
            Font small_font = new Font(BaseFont.createFont("assets/FreeSansBold.ttf", "UTF-8", true), 16);
//set text
            Paragraph chunk = new Paragraph("Expense Manager", small_font);
            chunk.setAlignment(Element.ALIGN_CENTER);
//add paragraph to document
            doc.add(chunk);
            Paragraph subTitle = new Paragraph(reportTitle, small_font);
            subTitle.setAlignment(Element.ALIGN_CENTER);
            //add paragraph to document
            doc.add(subTitle);
            Paragraph blank = new Paragraph(" ");
            blank.setAlignment(Element.ALIGN_CENTER);
            //add paragraph to document
            doc.add(blank);

            try {
                expenseRepo = new ExpenseDbHelper(getActivity());
                incomeDao = new IncomeDatabase(getActivity());
                expenseItem = new Expense();
                incomeItem = new Income();
                // Four columns with relative widths 1, 5, 5 and 5: number, year, type and amount.
                PdfPTable table = new PdfPTable(4);
                table.setWidths(new float[]{1, 5, 5, 5});
                pdfCell = new PdfPCell(new Phrase("Sr. No."));
                pdfCell.setBackgroundColor(borderColor);
                table.addCell(pdfCell);
                pdfCell = new PdfPCell(new Phrase("Year"));
                pdfCell.setBackgroundColor(borderColor);
                table.addCell(pdfCell);
                pdfCell = new PdfPCell(new Phrase("Transaction Type"));
                pdfCell.setBackgroundColor(borderColor);
                table.addCell(pdfCell);
                pdfCell = new PdfPCell(new Phrase("Amount"));
                pdfCell.setBackgroundColor(borderColor);
                table.addCell(pdfCell);
                pdfCell = new PdfPCell();
                pdfCell.setColspan(4);
                int counter = 1;
                // Both yearly lists are queried fresh through the helpers built just above.
                ArrayList<Expense> yearlyExpTotal = expenseRepo.getYearlyTotals();
                int listSize = yearlyExpTotal.size();
                ArrayList<Income> yearlyIncomeTotal = incomeDao.getIncomeTotalsByYear();
                int incomeListSize = yearlyIncomeTotal.size();
                // All income rows come first, then all expense rows, with the counter continuing:
                // two income years and three expense years print as numbers 1–2 and 3–5. Rows are
                // not paired by year as in the bar chart.
                for (int i = incomeListSize - 1; i >= 0; i--) {
                    table.addCell(String.valueOf(counter));
                    table.addCell(String.valueOf(yearlyIncomeTotal.get(i).getYear()));
                    table.addCell("Income");
                    table.addCell(String.valueOf(yearlyIncomeTotal.get(i).getAmount()));
                    counter++;
                }
                // Expense rows are read backwards like the income rows.
                for (int i = listSize - 1; i >= 0; i--) {
                    table.addCell(String.valueOf(counter));
                    table.addCell(String.valueOf(yearlyExpTotal.get(i).getYear()));
                    table.addCell("Expense");
                    table.addCell(String.valueOf(yearlyExpTotal.get(i).getAmount()));
                    counter++;
                }
                doc.add(table);
                Toast.makeText(getActivity(), "PDF Saved Successfully\n" + pdfPath, Toast.LENGTH_LONG).show();
            } catch (DocumentException e) {
                Log.e("PDFCreator", "DocumentException:" + e);
            } finally {
                // Runs whether the table code finishes or throws, so the document is always
                // closed.
                doc.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "PDF Not Saved", Toast.LENGTH_LONG).show();
        }
    }

    //Handling Permissions
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only PERMISSION_CODE is handled; results for any other request code are ignored after
        // the super call.
        switch (requestCode) {
            case PERMISSION_CODE:
                // permission ends true only when every result is granted; a denial breaks out with
                // false, and an empty grantResults, as when the request is interrupted, also
                // leaves it false.
                boolean permission = false;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        permission = false;
                        break;
                    }
                    permission = true;
                }
                if (permission) {
                    // With both granted, the export that started the request runs now, using
                    // whatever the radio buttons and spinners show at this moment.
                    generateReport();
                } else {
                    // The dialog reappears only when shouldShowRequestPermissionRationale is true
                    // for either permission. Otherwise only a toast is shown and nothing is
                    // requested again.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), storagePermissions[0])
                            || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), storagePermissions[1])) {
                        // Offers another request; pressing Grant starts requestPermissions again,
                        // and its result returns here.
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                        alertDialog.setTitle("Need Multiple Permissions");
                        alertDialog.setMessage("This app needs Read and Write file to External Storage permissions.");

                        alertDialog.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                ActivityCompat.requestPermissions(getActivity(), storagePermissions, PERMISSION_CODE);
                            }
                        });

                        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        alertDialog.show();
                    } else {
                        // No rationale is due for either permission, so nothing further is asked
                        // for and only this toast shows.
                        Toast.makeText(getActivity(), "Unable to get Permission", Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    // Generates the report after returning with the storage permission granted
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requests made with ACTIVITY_CODE are handled, and only the read permission is
        // checked before exporting.
        if (requestCode == ACTIVITY_CODE) {
            if (ContextCompat.checkSelfPermission(getActivity(), storagePermissions[0]) ==
                    PackageManager.PERMISSION_GRANTED) {
                generateReport();
            }
        }
    }

    // Creates the PDF directory and exports the report selected in the UI
    private void generateReport() {
        // The folder sits under the external storage root as ExpenseManager/PDF Files; if mkdirs
        // fails, file creation in the exporters fails and the "PDF Not Saved" toast appears.
        pdfPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ExpenseManager" +
                "/PDF Files";
        pdfDir = new File(pdfPath);
        if (!pdfDir.exists())
            pdfDir.mkdirs();
        // Mirrors the generate button's selection, but also sets reportTitle and writes the PDF.
        // In each branch the chart is drawn, then the title is set, then the exporter runs.
        if (monthRadio.isChecked()) {
            if (typeSpinner.getSelectedItem().toString().equalsIgnoreCase("Income")) {
                selectedYear = Integer.parseInt(yearSpinner.getSelectedItem().toString());
                selectedMonth = monthSpinner.getSelectedItem().toString();
                transactionType = "Income";
                try {
                    // showTransactionPie sits inside this try, but its exceptions are unchecked
                    // and are not caught by these handlers.
                    showTransactionPie(selectedMonth, selectedYear, transactionType);
                    reportTitle = selectedMonth + "-" + selectedYear + " Monthly Income Report";
                    // The exporters catch every exception internally, so these two catch blocks
                    // only satisfy the declared throws clauses.
                    exportDetailedPdf(selectedMonth, selectedYear, transactionType);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (DocumentException e) {
                    e.printStackTrace();
                }
                titleView.setText(selectedMonth + "-" + selectedYear + " Monthly Income Report");
            } else if (typeSpinner.getSelectedItem().toString().equalsIgnoreCase("Expense")) {
                selectedYear = Integer.parseInt(yearSpinner.getSelectedItem().toString());
                selectedMonth = monthSpinner.getSelectedItem().toString();
                transactionType = "Expense";
                try {
                    showTransactionPie(selectedMonth, selectedYear, transactionType);
                    reportTitle = selectedMonth + "-" + selectedYear + " Monthly Expense Report";
                    exportDetailedPdf(selectedMonth, selectedYear, transactionType);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (DocumentException e) {
                    e.printStackTrace();
                }
                titleView.setText(selectedMonth + "-" + selectedYear + " Monthly Expense Report");
            } else {
                selectedMonth = monthSpinner.getSelectedItem().toString();
                selectedYear = Integer.parseInt(yearSpinner.getSelectedItem().toString());
                // The totals pie is drawn first; exportTotalsPdf then queries the same totals
                // again to build its table.
                showTotalsPie(selectedMonth, selectedYear);
                try {
                    reportTitle = selectedMonth + " - " + selectedYear + " Monthly Report";
                    exportTotalsPdf(selectedMonth, selectedYear);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (DocumentException e) {
                    e.printStackTrace();
                }
                // transactionType is set to "None" only after the export, unlike the other
                // branches, which set it first.
                transactionType = "None";
                titleView.setText(selectedMonth + " - " + selectedYear + " Monthly Report");
            }
        }

        // A separate if, as in the generate button, so each checked option produces its own chart
        // and file.
        if (yearRadio.isChecked()) {
            if (typeSpinner.getSelectedItem().toString().equalsIgnoreCase("Income")) {
                selectedYear = Integer.parseInt(yearSpinner.getSelectedItem().toString());
                selectedMonth = "None";
                transactionType = "Income";
                // Here the chart is drawn outside the try, unlike the monthly branches, which draw
                // it inside.
                showTransactionPie(selectedMonth, selectedYear, transactionType);
                try {
                    reportTitle = selectedYear + " - Yearly Income Report";
                    exportDetailedPdf(selectedMonth, selectedYear, transactionType);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (DocumentException e) {
                    e.printStackTrace();
                }
                titleView.setText(selectedYear + " - Yearly Income Report");
            } else if (typeSpinner.getSelectedItem().toString().equalsIgnoreCase("Expense")) {
                selectedYear = Integer.parseInt(yearSpinner.getSelectedItem().toString());
                selectedMonth = "None";
                transactionType = "Expense";
                showTransactionPie(selectedMonth, selectedYear, transactionType);
                try {
                    reportTitle = selectedYear + " - Yearly Expense Report";
                    exportDetailedPdf(selectedMonth, selectedYear, transactionType);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (DocumentException e) {
                    e.printStackTrace();
                }
                titleView.setText(selectedYear + " - Yearly Expense Report");
            } else {
                selectedYear = Integer.parseInt(yearSpinner.getSelectedItem().toString());
                selectedMonth = "None";
                transactionType = "None";
                showTotalsPie(selectedMonth, selectedYear);
                try {
                    reportTitle = selectedYear + " - Yearly Report";
                    exportTotalsPdf(selectedMonth, selectedYear);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (DocumentException e) {
                    e.printStackTrace();
                }
                titleView.setText(selectedYear + " - Yearly Report");
            }
        }
        // Shows the bar chart, draws the year-by-year summary, then writes the yearly PDF, which
        // reads the same yearly totals again.
        if (summaryRadio.isChecked()) {
            barChart.setVisibility(View.VISIBLE);
            pieChart.setVisibility(View.GONE);
            showSummaryBarChart();
            reportTitle = "Summary Report";
            try {
                exportYearlyPdf();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (DocumentException e) {
                e.printStackTrace();
            }
            titleView.setText("Summary Report");
        }
    }
}
