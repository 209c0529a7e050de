package com.evrato.dailyexpense;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrato.dailyexpense.activity.MainActivity2;
import com.evrato.dailyexpense.activity.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashFadesIntoHomeWithEmptyTotals() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity2.class.getName(), next.getComponent().getClassName());

        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class, next).setup().get();
        ViewGroup container = main.findViewById(R.id.fragment_container);
        assertEquals(1, container.getChildCount());
        assertEquals("\u25FC Expenses 0", ((TextView) main.findViewById(R.id.txt_expenses)).getText().toString());
        assertEquals("\u25FC Income 0", ((TextView) main.findViewById(R.id.txt_income)).getText().toString());
        assertEquals("\u25FC Balance 0.0", ((TextView) main.findViewById(R.id.txt_balance)).getText().toString());
    }
}
