/*
 * Drives the main screen's rate and share menu items and its back handling. Dialogs are read
 * through ShadowAlertDialog, and outgoing intents through the activity's shadow. click presses a
 * dialog button and drains the main looper, so the button's effect (starting an activity,
 * dismissing the dialog or finishing) has already happened before the next assertion. The rate
 * dialog differs by entry point: opened from the menu its neutral button is hidden, while opened
 * by back it has a Close button that finishes the activity.
 */
package com.evrato.dailyexpense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.evrato.dailyexpense.activity.MainActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RateShareTest {
    /**
     * The expected data of the store view intent, and also the text that the shared message must
     * end with.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.evrato.dailyexpense";

    @Test
    public void rateOpensTheStorePageOrIsDismissedAndShareSendsTheLink() {
        MainActivity2 main = AppStart.main();

        shadowOf(main).clickMenuItem(R.id.action_rate);
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        // When opened from the menu, the neutral button exists but is hidden.
        assertEquals(View.GONE, rate.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
        click(rate, DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE_PAGE, store.getDataString());

        shadowOf(main).clickMenuItem(R.id.action_rate);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        click(again, DialogInterface.BUTTON_NEGATIVE);
        // The negative button only dismisses the dialog; the activity keeps running.
        assertFalse(again.isShowing());
        assertFalse(main.isFinishing());

        shadowOf(main).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, so the send action and the text
        // are read from the inner intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE_PAGE));
    }

    @Test
    public void backShowsTheRateDialogWhoseCloseFinishesTheApp() {
        MainActivity2 main = AppStart.main();

        // Back is expected to open the rate dialog instead of leaving the screen.
        main.onBackPressed();
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rate.isShowing());
        assertFalse(main.isFinishing());
        assertEquals("Close", rate.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());

        click(rate, DialogInterface.BUTTON_NEUTRAL);
        // Close is the only button here that ends the activity.
        assertTrue(main.isFinishing());
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
