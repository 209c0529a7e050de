/*
 * Hosts four bottom-navigation tabs that swap fragments into one container, a notification switch
 * saved in default SharedPreferences that schedules or cancels reminders through AlarmHelper, and
 * toolbar items for rating and sharing. onCreate initializes OneSignal before super.onCreate,
 * builds the navigation, restores the switch state, preloads an interstitial and shows
 * HomeFragment. A back press shows the interstitial when one is loaded and then always the rate
 * dialog; that dialog's Close button is the path by which back leads to finishing this activity.
 */
package com.evrato.dailyexpense.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.etebarian.meowbottomnavigation.MeowBottomNavigation;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.evrato.dailyexpense.R;
import com.evrato.dailyexpense.fragment.HistoryFragment;
import com.evrato.dailyexpense.fragment.HomeFragment;
import com.evrato.dailyexpense.fragment.ReminderListFragment;
import com.evrato.dailyexpense.fragment.StatisticsFragment;
import com.evrato.dailyexpense.notification.AlarmHelper;
import com.onesignal.OneSignal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MainActivity2 extends AppCompatActivity {
    MeowBottomNavigation bottomNavigation;
    Toolbar toolbar;
    private InterstitialAd interstitialAd;
    SharedPreferences preferences;
    /**
     * One Editor is taken in onCreate and reused for every switch change.
     */
    SharedPreferences.Editor preferencesEditor;
    Switch notificationSwitch;
    TextView titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // OneSignal is started before super.onCreate; notifications that arrive while the app is
        // in front are shown as system notifications.
        OneSignal.startInit(this).inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification).unsubscribeWhenNotificationsAreDisabled(true).init();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        preferencesEditor = preferences.edit();
        bottomNavigation = findViewById(R.id.bottomnav);
        toolbar = findViewById(R.id.toolbar);
        titleText = findViewById(R.id.tvtitle);
        setSupportActionBar(toolbar);
        // Model ids 1 to 4 must match the cases in the click listener below.
        bottomNavigation.add(new MeowBottomNavigation.Model(1, R.drawable.ic_home));
        bottomNavigation.add(new MeowBottomNavigation.Model(2, R.drawable.ic_report));
        bottomNavigation.add(new MeowBottomNavigation.Model(3, R.drawable.ic_history));
        bottomNavigation.add(new MeowBottomNavigation.Model(4, R.drawable.ic_reminder));

        notificationSwitch = findViewById(R.id.switchAB);
        // The stored value is restored before the listener is attached, so restoring it does not
        // reschedule or cancel alarms; with no stored key the switch starts off.
        notificationSwitch.setChecked(preferences.getBoolean("notification", false));
        notificationSwitch.setOnCheckedChangeListener(new CheckedListener());

        // A NullPointerException during ad setup is caught so the screen still opens;
        // interstitialAd may then be null or unloaded, which onBackPressed checks.
        try {
            interstitialAd = new InterstitialAd(this, getString(R.string.fbinterstrial_id));
            interstitialAd.loadAd();
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDismissed(com.facebook.ads.Ad aVar) {
                    // Here dismissal only reloads the ad and does not navigate.
                    interstitialAd.loadAd();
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
        } catch (NullPointerException e) {
            e.fillInStackTrace();
        }





        /**
         * changing fragment on click listener
         */
        showFragment(new HomeFragment());
        // Every onCreate, including one after a configuration change, puts a fresh HomeFragment
        // into the container before this listener takes over tab changes.
        bottomNavigation.setOnClickMenuListener(new Function1<MeowBottomNavigation.Model, Unit>() {
            @Override
            public Unit invoke(MeowBottomNavigation.Model item) {
                // An id outside 1 to 4 leaves fragment null, and showFragment then changes
                // nothing.
                androidx.fragment.app.Fragment fragment = null;

                switch (item.getId()) {
                    case 1:

                        fragment = new HomeFragment();
                        titleText.setText("Home");
                        break;
                    case 2:
                        fragment = new StatisticsFragment();
                        titleText.setText("Report");
                        break;
                    case 3:
                        fragment = new HistoryFragment();
                        titleText.setText("Trasactions");
                        break;

                    case 4:
                        fragment = new ReminderListFragment();
                        titleText.setText("Reminder");
                        break;

                }

                return showFragment(fragment);
            }
        });


    }

    /**
     * replace drops the current fragment without a back-stack entry, so back never steps through
     * tabs; commit is applied asynchronously. The null return satisfies the Unit result type of
     * the navigation callback.
     */
    private Unit showFragment(androidx.fragment.app.Fragment fragment) {
        if (fragment != null) {

            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }
        return null;
    }

    class CheckedListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // The choice is written with commit, which saves synchronously, before any alarm call.
            // Both blocks below run in order: when on, scheduleAt with the fixed values "19" and
            // "30" and then schedule, each followed by enable; when off, cancelScheduled and
            // cancel, each followed by disable.
            preferencesEditor.putBoolean("notification", isChecked);
            preferencesEditor.commit();
            if (isChecked == true) {
                AlarmHelper.scheduleAt(MainActivity2.this, "19", "30");
                AlarmHelper.enable(MainActivity2.this);
            } else {
                AlarmHelper.cancelScheduled(MainActivity2.this);
                AlarmHelper.disable(MainActivity2.this);
            }
            if (isChecked == true) {
                AlarmHelper.schedule(MainActivity2.this);
                AlarmHelper.enable(MainActivity2.this);
            } else {
                AlarmHelper.cancel(MainActivity2.this);
                AlarmHelper.disable(MainActivity2.this);
            }

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.toolbar0, menu);

        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Rate Now opens this package's store page through ACTION_VIEW, No only dismisses, and
        // setCancelable(false) stops back or outside taps from closing the dialog.
        if (item.getItemId() == R.id.action_rate) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(MainActivity2.this);

            LayoutInflater inflater = getLayoutInflater();
            View alertLayout = inflater.inflate(R.layout.al, null);
            
            dialogBuilder.setPositiveButton("Rate Now", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {


                    // If no installed app can handle this view intent, startActivity throws
                    // ActivityNotFoundException.
                    MainActivity2.this.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + MainActivity2.this.getPackageName())));

                }
            });
            dialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            });
            dialogBuilder.setCancelable(false);

            dialogBuilder.setView(alertLayout);
            AlertDialog alertDialog= dialogBuilder.create(); // AlertDialog dialogu oluşturmak için create() kullanmak gerekiyormuş
            alertDialog.show();  // AlertDialog dialogu gösterme
            return true;
        } else if (item.getItemId() == R.id.action_share){
            // The shared plain text is the fixed message followed by this package's store link,
            // offered through a system chooser.
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Maintain your expense with using this app" + "https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(shareIntent, "Share via"));
            return true;
        } else{
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never finishes the activity itself; the rate
        // dialog is built right after the ad call whether or not an ad was shown.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
        showRateDialog();
    }


    /**
     * Same dialog as the rate menu item plus a Close button; since it cannot be cancelled, it
     * stays up until one of its three buttons is pressed.
     */
    public void showRateDialog(){
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(MainActivity2.this);

        LayoutInflater inflater = getLayoutInflater();
        View alertLayout = inflater.inflate(R.layout.al, null);

        dialogBuilder.setPositiveButton("Rate Now", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                MainActivity2.this.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + MainActivity2.this.getPackageName())));

            }
        });
        dialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        dialogBuilder.setNeutralButton("Close", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Close finishes MainActivity2.
                finish();
            }
        });


        dialogBuilder.setCancelable(false);
        dialogBuilder.setView(alertLayout);
        AlertDialog alertDialog= dialogBuilder.create(); // AlertDialog dialogu oluşturmak için create() kullanmak gerekiyormuş
        alertDialog.show();  // AlertDialog dialogu gösterme
    }

}
