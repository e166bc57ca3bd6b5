/*
 * Shows the login screen. On create it sets up the Sugar ORM database, then places a LoginFragment
 * in the container, passing along mp_ extras from the launching intent when there are any. Each
 * time the activity resumes, it checks the screen density and warns on low-density devices.
 */
package com.obbelia.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;

import com.obbelia.R;
import com.obbelia.ui.login.LoginFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.orm.SchemaGenerator;
import com.orm.SugarContext;
import com.orm.SugarDb;

public class LoginActivity extends BaseActivity {
    private final String TAG = LoginActivity.class.getSimpleName();
    public LoginActivity instance;
    public FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate gets a new bundle carrying only activityTag in place of
        // savedInstanceState, so saved state is not passed to the superclass, and the container is
        // always given a fresh LoginFragment below.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("activityTag", TAG);
            super.onCreate(bundle);
            setContentView(R.layout.activity_login);

            this.instance = this;
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(LoginActivity.this);

            AppEventsLogger.activateApp(getApplication());


            // Database setup errors are printed and swallowed so the login screen still appears;
            // the finally block closes the SugarDb even when createDatabase throws.
            try {
                SugarContext.init(this.getApplicationContext());
                SchemaGenerator schemaGenerator = new SchemaGenerator(getApplicationContext());
                SugarDb sugarDb = new SugarDb(getApplicationContext());
                try {
                    schemaGenerator.createDatabase(sugarDb.getDB());
                } finally {
                    sugarDb.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // mp_from is always copied, even when null, while mp_term and mp_sport_id are copied
            // only when non-blank. For example, a term of three spaces trims to length 0 and is
            // left out.
            if (getIntent().getExtras() != null) {
                String term = getIntent().getStringExtra("mp_term");
                String mp_sport_id = getIntent().getStringExtra("mp_sport_id");
                String mp_from = getIntent().getStringExtra("mp_from");
                LoginFragment fragment = new LoginFragment();
                Bundle fragBundle = new Bundle();
                fragBundle.putString("mp_from", mp_from);
                if (term != null && term.trim().length() > 0) {
                    fragBundle.putString("mp_term", term);
                }
                if (mp_sport_id != null && mp_sport_id.trim().length() > 0) {
                    fragBundle.putString("mp_sport_id", mp_sport_id);
                }
                fragment.setArguments(fragBundle);


                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.loginFragmentContainer, fragment)
                        .commit();
            } else {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.loginFragmentContainer, new LoginFragment())
                        .commit();
            }


        } catch (Exception e) {
            // Any failure in setup, including the layout or the fragment transaction, is logged,
            // and the activity stays open in whatever state it reached.
            BeckettCustomLog.error(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running the check in onResume repeats the warning every time the user returns to this
        // screen, not just once.
        getdeviceresolution();

    }

    private void getdeviceresolution() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int dpi = metrics.densityDpi;
        // Only an exact match with DENSITY_LOW (120 dpi) triggers the dialog; any other density
        // value shows nothing.
        if (dpi == DisplayMetrics.DENSITY_LOW) {

            dialgueWithButton(LoginActivity.this, "This app is not compatible with low resolution devices.");
        }
    }

}
