/*
 * Wraps one FirebaseAnalytics object, taken once from UtilityMusicLib with the application
 * context, behind a lazily created process-wide instance. Each method packs its strings into a
 * Bundle and logs one named event: track_event, screen_start or screen_stop.
 */
package com.brabelor.rateus;

import android.content.Context;
import android.os.Bundle;

import com.brabelor.musiclib.UtilityMusicLib;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Sends events and screen starts and stops to Firebase Analytics.
 */
public class AnalyticsHelper {

    private static AnalyticsHelper instance;
    private final FirebaseAnalytics firebaseAnalytics;

    private AnalyticsHelper(Context context) {
        firebaseAnalytics = new UtilityMusicLib(context.getApplicationContext()).getFirebaseAnalytics();
    }

    /**
     * Synchronized so that concurrent first calls build only one instance; the context is used
     * only on the first call, and later calls ignore it.
     */
    public static synchronized AnalyticsHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsHelper(context);
        }
        return instance;
    }

    public void TrackEvent(String strCategory, String strAction, String strLabel, Long lValue) {
        Bundle params = new Bundle();
        params.putString("category", strCategory);
        params.putString("action", strAction);
        params.putString("label", strLabel);
        // A null value leaves the key out rather than logging a zero.
        if (lValue != null) {
            params.putLong("value", lValue);
        }
        firebaseAnalytics.logEvent("track_event", params);
    }

    public void onStart(String strTrackingId, String strScreen) {
        Bundle params = new Bundle();
        params.putString("tracking_id", strTrackingId);
        params.putString("screen_name", strScreen);
        firebaseAnalytics.logEvent("screen_start", params);
    }

    public void onStop(String strScreen) {
        Bundle params = new Bundle();
        params.putString("screen_name", strScreen);
        firebaseAnalytics.logEvent("screen_stop", params);
    }
}
