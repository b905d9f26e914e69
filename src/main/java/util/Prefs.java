package util;

import android.content.Context;
import android.content.SharedPreferences;

import com.torlania.java.PhApplication;

/**
 * The app's stored settings. The pro flag is written only by a purchase, so it stays false until
 * one is recorded.
 */
public final class Prefs {
    public static final String NAME = "app.preferences";

    private Prefs() {
    }

    public static SharedPreferences getPreferences() {
        return PhApplication.instance.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** -1 when no avatar was chosen. */
    public static int getAvatarPosition() {
        return getPreferences().getInt("avatar.position", -1);
    }

    public static void setAvatarPosition(int position) {
        getPreferences().edit().putInt("avatar.position", position).apply();
    }

    public static String getProfilePicture() {
        return getPreferences().getString("profile.picture", null);
    }

    public static String getFullName() {
        return getPreferences().getString("full.name", "");
    }

    public static boolean isProMember() {
        return getPreferences().getBoolean("is.pro", false);
    }

    public static void setLastSyncTime(long time) {
        getPreferences().edit().putLong("last.sync.time", time).apply();
    }
}
