/*
 * The sync request body: a user id and the list of per-language entries, both only settable.
 */
package com.torlania.java.models.progresssync;

import java.util.ArrayList;

public class RequestSyncProgress {
    private String userId;
    private ArrayList<LanguageItem> language;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLanguage(ArrayList<LanguageItem> language) {
        this.language = language;
    }
}
