// Stand-in for io.realm.RealmConfiguration (the members the app calls); the in-memory store needs no settings.
package io.realm;

public class RealmConfiguration {
    public static class Builder {
        /** The in-memory store always allows them. */
        public Builder allowQueriesOnUiThread(boolean allowQueriesOnUiThread) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
