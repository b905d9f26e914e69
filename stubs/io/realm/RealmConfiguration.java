// Stand-in for io.realm.RealmConfiguration (shrunk member names kept); the in-memory store needs no settings.
package io.realm;

public class RealmConfiguration {
    public static class Builder {
        /** allowQueriesOnUiThread: the in-memory store always allows them. */
        public boolean k;

        /** build */
        public RealmConfiguration a() {
            return new RealmConfiguration();
        }
    }
}
