/*
 * A per-language progress entry for a sync request, filled only through setters. It pairs the
 * current course and subtopic URIs with their sequence numbers. ProgressRepository computes these
 * numbers as 1-based positions, with 0 when a URI is not found.
 */
package com.torlania.java.models.progresssync;

public class LanguageItem {
    private int languageId;
    private int currentCourseSequence;
    private String currentCourseUri;
    private int currentSubtopicSequence;
    private String currentSubtopicUri;
    /**
     * languagePursuing, courseCompleted and wasPro are plain ints; nothing here limits their
     * values.
     */
    private int languagePursuing;
    private int courseCompleted;
    private int wasPro;

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public void setCurrentCourseSequence(int currentCourseSequence) {
        this.currentCourseSequence = currentCourseSequence;
    }

    public void setCurrentCourseUri(String currentCourseUri) {
        this.currentCourseUri = currentCourseUri;
    }

    public void setCurrentSubtopicSequence(int currentSubtopicSequence) {
        this.currentSubtopicSequence = currentSubtopicSequence;
    }

    public void setCurrentSubtopicUri(String currentSubtopicUri) {
        this.currentSubtopicUri = currentSubtopicUri;
    }

    public void setLanguagePursuing(int languagePursuing) {
        this.languagePursuing = languagePursuing;
    }

    public void setCourseCompleted(int courseCompleted) {
        this.courseCompleted = courseCompleted;
    }

    public void setWasPro(int wasPro) {
        this.wasPro = wasPro;
    }
}
