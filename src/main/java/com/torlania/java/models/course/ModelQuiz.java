/*
 * Holds a language id, which can only be set here, and a quiz status integer that can be read and
 * written.
 */
package com.torlania.java.models.course;

public class ModelQuiz {
    private int languageId;
    private int quizStatus;

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public int getQuizStatus() {
        return quizStatus;
    }

    public void setQuizStatus(int quizStatus) {
        this.quizStatus = quizStatus;
    }
}
