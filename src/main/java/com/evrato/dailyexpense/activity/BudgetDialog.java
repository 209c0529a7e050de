/*
 * Builds an alert dialog from a custom layout whose add button saves a budget row for the month
 * and year fixed at construction. The constructor inflates the view, wires the button and creates
 * the database helper. The click handler reads the amount field, fills one shared Tag and passes
 * it to insertBudget, then restarts the app at MainActivity2 in a fresh task. The with-methods
 * return the same builder so calls can be chained before show, and only the two colour methods
 * change the view.
 */
package com.evrato.dailyexpense.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.evrato.dailyexpense.R;
import com.evrato.dailyexpense.database.BudgetDbHelper;
import com.evrato.dailyexpense.model.Tag;

/**
 * Dialog builder that records a budget amount for the month and year given to the constructor.
 */
public class BudgetDialog extends AlertDialog.Builder {
    private View dialogView;
    String amount, month, year;
    EditText amountEdit;
    Button addButton;
    BudgetDbHelper budgetDatabase;
    /**
     * One Tag instance is refilled on every click, so repeated saves hand the helper the same
     * object with its fields overwritten.
     */
    Tag budgetEntry = new Tag();

    /**
     * Routes to withTitle, which returns the builder without touching it, so the title argument is
     * never applied to the dialog.
     */
    @Override
    public AlertDialog.Builder setTitle(CharSequence title) {
        return withTitle(title);
    }

    public BudgetDialog(final Context context, String month, String year) {
        super(context);

        this.month = month;
        this.year = year;
        // The helper is created once per dialog and reused by every click of the add button.
        budgetDatabase = new BudgetDbHelper(context);

        dialogView = View.inflate(context, R.layout.dash_custom_dialog, null);
        // The background is transparent, so only the inflated layout draws one.
        dialogView.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setView(dialogView);
        amountEdit = dialogView.findViewById(R.id.dash_edtBudget);
        addButton = dialogView.findViewById(R.id.dash_option_btnAdd);

        addButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                        // The amount is stored as raw text without parsing; an empty field is not saved.
                        amount = amountEdit.getText().toString();
                        if (amount.trim().isEmpty()) {
                            Toast.makeText(context, context.getString(R.string.err_msg_amount), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Month and year come from the constructor, not from the layout, so every
                        // save from this dialog targets the same period.
                        budgetEntry.setAmount(amount);
                        budgetEntry.setMonth(month);
                        budgetEntry.setYear(String.valueOf(year));
                        budgetDatabase.insertBudget(budgetEntry);
                        Toast.makeText(context,"Budget Record Successfully", Toast.LENGTH_SHORT).show();
                        Intent mainIntent = new Intent(context, MainActivity2.class);
                        // NEW_TASK allows starting an activity from a non-activity context.
                        // CLEAR_TASK first removes the activities in the existing task, so
                        // pressing back from MainActivity2 does not return to them.
                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(mainIntent);

            }
        });

    }

    @Override
    public AlertDialog show() {
        return super.show();
    }

    @Override
    public AlertDialog.Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        return super.setOnDismissListener(onDismissListener);
    }

    public BudgetDialog withTitle(CharSequence title) {
        return this;
    }

    /**
     * Ignores its argument and returns this for chaining; withCategory behaves the same way.
     */
    public BudgetDialog withAmount(final String am) {
        return this;
    }

    public BudgetDialog withCategory(final String cat) {
        return this;
    }

    /**
     * Parses the string with Color.parseColor, for example "#FF5722", and paints the header view.
     * An unrecognised string throws IllegalArgumentException before the view changes.
     */
    public BudgetDialog withHeaderColor(String color) {
        dialogView.findViewById(R.id.dash_header).setBackgroundColor(Color.parseColor(color));
        return this;
    }

    /**
     * Uses the same parsing as the header colour and replaces the add button's background with a
     * flat colour.
     */
    public BudgetDialog withButtonColor(String color) {
        addButton.setBackgroundColor(Color.parseColor(color));
        return this;
    }

}
