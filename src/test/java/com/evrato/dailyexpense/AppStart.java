/*
 * Test helper that follows the app's launch path and screen changes under Robolectric. main() runs
 * the splash screen, lets three seconds of main-looper time pass so its delayed start fires, and
 * builds MainActivity2 from the intent the splash issued. next() does the same for any later
 * screen, after checking that the started activity has the expected class.
 */
package com.evrato.dailyexpense;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.evrato.dailyexpense.activity.MainActivity2;
import com.evrato.dailyexpense.activity.SplashScreen;

import org.robolectric.Robolectric;

import java.time.Duration;

/** Starts the app as Android does: the launcher SplashScreen, then the screen it opens. */
final class AppStart {
    private AppStart() {
    }

    static MainActivity2 main() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Moves the main looper forward three seconds; if the splash waits longer, no intent has
        // been started yet and next is null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity2.class, next).setup().get();
    }

    /** The fragment of that type on the screen; putting it in a container again makes a new view of it. */
    static androidx.fragment.app.Fragment shown(MainActivity2 main, Class<?> type) {
        // get() throws NoSuchElementException when no fragment of that type is attached.
        return main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
    }

    /** The activity that the action makes the given one start, created and shown. */
    static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type, Runnable action) {
        action.run();
        return next(from, type);
    }

    /** The activity the given one started last, created and shown. */
    static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each started activity is used
        // once; if nothing was started it returns null and the next line throws
        // NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Lets work the new screen posted during setup run before the caller inspects it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
