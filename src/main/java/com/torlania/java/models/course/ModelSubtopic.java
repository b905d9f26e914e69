/*
 * A subtopic known only by its uriKey, which ProgressRepository matches.
 */
package com.torlania.java.models.course;

public class ModelSubtopic {
    private String uriKey;

    public String getUriKey() {
        return uriKey;
    }

    public void setUriKey(String uriKey) {
        this.uriKey = uriKey;
    }
}
