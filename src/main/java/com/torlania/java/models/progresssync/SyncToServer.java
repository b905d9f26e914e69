/*
 * The sync reply: a message and a Data part carrying updated_time as a long, all read-only.
 */
package com.torlania.java.models.progresssync;

public class SyncToServer {
    private String message;
    private Data data;

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private long updated_time;

        public long getUpdated_time() {
            return updated_time;
        }
    }
}
