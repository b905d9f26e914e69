/*
 * Holds a language id and the URIs of a course and a subtopic; the id can only be set here, while
 * both URIs can be read and written.
 */
package com.torlania.java.models;

public class ModelProgress {
    private int languageId;
    private String courseUri;
    private String subtopicUri;

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public String getCourseUri() {
        return courseUri;
    }

    public void setCourseUri(String courseUri) {
        this.courseUri = courseUri;
    }

    public String getSubtopicUri() {
        return subtopicUri;
    }

    public void setSubtopicUri(String subtopicUri) {
        this.subtopicUri = subtopicUri;
    }
}
