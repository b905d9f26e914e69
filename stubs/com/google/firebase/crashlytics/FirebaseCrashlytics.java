// Stand-in for Firebase Crashlytics (needs Google's servers): non-fatal exceptions go to the log.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable e) {
        Log.w("Crashlytics", "Non-fatal exception", e);
    }
}
