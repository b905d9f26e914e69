/*
 * Reads the signed-in account from the app preferences through one shared instance. Nothing here
 * writes the keys, so both methods only reflect what was stored elsewhere.
 */
package user;

import android.text.TextUtils;

import util.Prefs;

/**
 * The signed-in account, as the sign-in service stored it ("user.id", "user.name").
 */
public final class UserManager {
    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedIn() {
        // A missing key reads as null, and both null and a stored empty id count as signed out.
        return !TextUtils.isEmpty(Prefs.getPreferences().getString("user.id", null));
    }

    public User getUser() {
        // Builds a fresh User on each call with empty-string defaults, so a signed-out account
        // yields a User with id "" rather than null.
        return new User(Prefs.getPreferences().getString("user.id", ""),
                Prefs.getPreferences().getString("user.name", ""));
    }

    public static final class User {
        private final String userid;
        private final String name;

        public User(String userid, String name) {
            this.userid = userid;
            this.name = name;
        }

        public String getUserid() {
            return userid;
        }

        public String getName() {
            return name;
        }
    }
}
