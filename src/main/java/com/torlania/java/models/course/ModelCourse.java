/*
 * A course keyed by uriKey, tagged with a languageId and holding its subtopics in a RealmList.
 * ProgressRepository filters courses on languageId and walks this list in order to compute
 * positions.
 */
package com.torlania.java.models.course;

import io.realm.RealmList;

public class ModelCourse {
    private String uriKey;
    private int languageId;
    /**
     * May be null; the subtopic lookup checks for that, and list order sets each subtopic's
     * position.
     */
    private RealmList<ModelSubtopic> modelSubtopics;

    public String getUriKey() {
        return uriKey;
    }

    public void setUriKey(String uriKey) {
        this.uriKey = uriKey;
    }

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public RealmList<ModelSubtopic> getModelSubtopics() {
        return modelSubtopics;
    }

    public void setModelSubtopics(RealmList<ModelSubtopic> modelSubtopics) {
        this.modelSubtopics = modelSubtopics;
    }
}
