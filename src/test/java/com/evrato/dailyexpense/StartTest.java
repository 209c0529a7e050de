/*
 * Launches the main activity through AppStart and checks that, with an empty database, the home
 * fragment is the only child of the fragment container and its three summary lines read zero.
 * Expenses and income show an integer 0, while balance shows 0.0, so balance is formatted from a
 * floating-point value.
 */
package com.evrato.dailyexpense;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.evrato.dailyexpense.activity.MainActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashFadesIntoHomeWithEmptyTotals() {
        MainActivity2 main = AppStart.main();

        ViewGroup container = main.findViewById(R.id.fragment_container);
        // A single child means the splash has been replaced by the home fragment, not stacked on
        // top of it.
        assertEquals(1, container.getChildCount());
        assertEquals("\u25FC Expenses 0", ((TextView) main.findViewById(R.id.txt_expenses)).getText().toString());
        assertEquals("\u25FC Income 0", ((TextView) main.findViewById(R.id.txt_income)).getText().toString());
        assertEquals("\u25FC Balance 0.0", ((TextView) main.findViewById(R.id.txt_balance)).getText().toString());
    }
}
