/*
 * Sets up process-wide services when the app starts: the Volley request queue, a one-time default
 * sync_date in shared preferences and the default Realm configuration, plus a lazily built
 * analytics tracker.
 */
package in.gov.jalvaren.ndd2016.application;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import in.gov.jalvaren.ndd2016.R;
import in.gov.jalvaren.ndd2016.network.VolleyHandler;
import in.gov.jalvaren.ndd2016.utility.SharedPrefUtil;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Base Application Handling
 */
public class BaseApplication extends Application {

    private Tracker mTracker;

    @Override
    public void onCreate() {
        super.onCreate();

        VolleyHandler.intializeRequestQueue(this);

        // This runs only while isUpdate reads false, so sync_date is seeded once and later saved
        // values are kept.
        if (!SharedPrefUtil.getBoolValue(this, "isUpdate")) {
            SharedPrefUtil.saveValue(this, "sync_date", "2016-01-01 00:00:00");
            SharedPrefUtil.saveBoolValue(this, "isUpdate", true);
        }

        // Realm
        Realm.init(this);
        // Schema version 6; when stored data needs migration, Realm deletes the file instead of
        // migrating it.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .schemaVersion(6)
                .deleteRealmIfMigrationNeeded()
                .build();
        Realm.setDefaultConfiguration(config);
    }

    public synchronized Tracker getDefaultTracker() {
        if (mTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            mTracker = analytics.newTracker(R.xml.global_tracker);
        }
        return mTracker;
    }
}
