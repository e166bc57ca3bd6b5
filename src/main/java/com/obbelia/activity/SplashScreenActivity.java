/*
 * Shows a splash layout, then after 1.5 seconds decides where to go from the session stored in
 * default shared preferences. It goes home when a token and user name exist and keep_logged_in is
 * set; otherwise it goes to login, first wiping the session keys and several Sugar tables if a
 * session exists without keep_logged_in. The mp_term, mp_sport_id and mp_from extras of the
 * launching intent are forwarded to whichever activity starts. The delayed runnable's handler is
 * kept so onDestroy can cancel it, and back presses are ignored, so the splash leaves only by
 * starting the next activity and finishing.
 */
package com.obbelia.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.obbelia.R;
import com.obbelia.database.AllFoldersVo;
import com.obbelia.database.DecadeListVo;
import com.obbelia.database.FeedSportListVo;
import com.obbelia.database.GetOrganizeCollectionVo;
import com.obbelia.database.ItemConditionsVo;
import com.obbelia.database.LayoutOptionsVo;
import com.obbelia.database.OrgResultEntry;
import com.obbelia.database.OrgSearchResultVo;
import com.obbelia.database.StatisticsDataVo;
import com.obbelia.mixpanel.MixpanelMethods;
import com.obbelia.utils.BeckettCustomLog;

public class SplashScreenActivity extends BaseActivity {

    private final int PERMISSION_ALL = 1;
    private MixpanelMethods mixpanelMethods;
    private Handler splashHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_splash);
            // The delay is scheduled before the campaign tracking below, so tracking does not
            // postpone navigation. The tracking sits outside this try, so an exception from it is
            // not caught here.
            goToHomeActivity();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        // Tracking runs only when the launching intent has extras, and it passes mp_campaign_id
        // and mp_message_id as read, which may be null.
        if (getIntent().getExtras() != null) {
            mixpanelMethods = new MixpanelMethods();
            String token = getIntent().getStringExtra("mp_campaign_id");
            String mp_type = getIntent().getStringExtra("mp_message_id");
            mixpanelMethods.trackCampaignOpenedIfNeeded(token, mp_type);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
        super.onActivityResult(requestCode, resultCode, returnIntent);
    }


    private void goToHomeActivity() {
        try {
            // The no-argument Handler binds to the current thread's looper, the main thread here,
            // so the runnable runs on the UI thread.
            Handler handlerDemo = new Handler();

            Runnable r = new Runnable() {
                public void run() {
                    SharedPreferences preferences = PreferenceManager
                            .getDefaultSharedPreferences(getApplicationContext());
                    // LOGOUT_FORCEFULLY works as a one-time flag: the first time it is found
                    // false, token and userName are removed and the flag is set, so later launches
                    // skip this block. apply updates the in-memory values at once, so the reads
                    // just below already see the removal. On that first launch, for example, token
                    // reads as null and the flow goes to login.
                    boolean loggedOut = preferences.getBoolean("LOGOUT_FORCEFULLY", false);
                    if (!loggedOut) {
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.remove("token");
                        editor.remove("userName");
                        editor.apply();

                        // The editor is reused after the first apply, which has already committed
                        // its changes to memory, so this second apply writes only the flag.
                        editor.putBoolean("LOGOUT_FORCEFULLY", true);
                        editor.apply();
                    }
                    String token = preferences.getString("token", null);
                    String first_name = preferences.getString("userName", null);
                    boolean keep_logged_in = preferences.getBoolean("keep_logged_in", false);
                    // A session counts only when both token and userName are present; if either is
                    // missing, the user goes to login without anything further being cleared.
                    if (first_name != null && token != null) {
                        if (!keep_logged_in) {

                            // If anything in this block throws, the error is logged and no
                            // activity is started, so the splash stays on screen.
                            try {
                                // Besides token and userName, this path also removes the name
                                // fields, keep_logged_in and fb_user, then empties the cached
                                // tables before showing login.
                                SharedPreferences sessionPreferences = PreferenceManager.getDefaultSharedPreferences(SplashScreenActivity.this);
                                SharedPreferences.Editor editor = sessionPreferences.edit();
                                editor.remove("token");
                                editor.remove("userName");
                                editor.remove("first_name");
                                editor.remove("last_name");
                                editor.remove("keep_logged_in");
                                editor.remove("fb_user");
                                editor.apply();

                                removeAllDatabaseData();
                                Intent intent = new Intent(SplashScreenActivity.this, LoginActivity.class);
                                // putExtra stores the keys even when a value is null, so whenever
                                // the splash had extras, LoginActivity's getExtras() is non-null
                                // and it takes its argument-building branch.
                                if (getIntent().getExtras() != null) {
                                    String term = getIntent().getStringExtra("mp_term");
                                    String mp_sport_id = getIntent().getStringExtra("mp_sport_id");
                                    String mp_from = getIntent().getStringExtra("mp_from");
                                    intent.putExtra("mp_term", term);
                                    intent.putExtra("mp_sport_id", mp_sport_id);
                                    intent.putExtra("mp_from", mp_from);
                                }
                                startActivity(intent);
                                finish();
                            } catch (Exception e) {
                                BeckettCustomLog.error(e);
                            }


                        } else {
                            Intent launchNextActivity;
                            launchNextActivity = new Intent(SplashScreenActivity.this, HomeLauncherActivity.class);
                            if (getIntent().getExtras() != null) {
                                String term = getIntent().getStringExtra("mp_term");
                                String mp_sport_id = getIntent().getStringExtra("mp_sport_id");
                                String mp_from = getIntent().getStringExtra("mp_from");
                                launchNextActivity.putExtra("mp_term", term);
                                launchNextActivity.putExtra("mp_sport_id", mp_sport_id);
                                launchNextActivity.putExtra("mp_from", mp_from);
                            }
                            startActivity(launchNextActivity);
                            finish();
                        }
                    } else {
                        Intent launchNextActivity;
                        launchNextActivity = new Intent(SplashScreenActivity.this, LoginActivity.class);
                        if (getIntent().getExtras() != null) {
                            String term = getIntent().getStringExtra("mp_term");
                            String mp_sport_id = getIntent().getStringExtra("mp_sport_id");
                            String mp_from = getIntent().getStringExtra("mp_from");
                            launchNextActivity.putExtra("mp_term", term);
                            launchNextActivity.putExtra("mp_sport_id", mp_sport_id);
                            launchNextActivity.putExtra("mp_from", mp_from);
                        }
                        startActivity(launchNextActivity);
                        finish();
                    }
                }
            };
            // 1500 ms is how long the splash is shown. The handler is kept afterwards so onDestroy
            // can remove the pending runnable.
            handlerDemo.postDelayed(r, 1500);
            splashHandler = handlerDemo;

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }


    /**
     * All nine deletes share one try, so a failure on one table is logged and the tables after it
     * keep their rows.
     */
    private void removeAllDatabaseData() {
        try {
            AllFoldersVo.deleteAll(AllFoldersVo.class);
            GetOrganizeCollectionVo.deleteAll(GetOrganizeCollectionVo.class);
            ItemConditionsVo.deleteAll(ItemConditionsVo.class);
            LayoutOptionsVo.deleteAll(LayoutOptionsVo.class);
            OrgResultEntry.deleteAll(OrgResultEntry.class);
            OrgSearchResultVo.deleteAll(OrgSearchResultVo.class);
            StatisticsDataVo.deleteAll(StatisticsDataVo.class);
            FeedSportListVo.deleteAll(FeedSportListVo.class);
            DecadeListVo.deleteAll(DecadeListVo.class);

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    protected void onDestroy() {
        // Removing all callbacks stops the delayed runnable from starting an activity after this
        // splash is destroyed. This matters, for example, when a configuration change recreates
        // the activity and the new instance schedules its own runnable.
        if (splashHandler != null) {
            splashHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the splash screen is shown.
    }
}
