package com.torlania.java.analytics;

import android.util.Log;

import java.util.Map;

/**
 * The app's event tracker. The tracking service itself is outside the app, so each event is
 * written to the log.
 */
public class AnalyticsTracker {
    public static final String TAG = "Analytics";

    public void trackEvent(String name, Map<String, Object> properties) {
        Log.i(TAG, name + (properties == null ? "" : " " + properties));
    }
}
