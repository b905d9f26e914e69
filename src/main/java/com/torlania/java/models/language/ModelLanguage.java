/*
 * A language with its id, name and progress value. CertificateActivity looks one up by languageId,
 * and LanguageAdapter shows its name and progress.
 */
package com.torlania.java.models.language;

public class ModelLanguage {
    private int languageId;
    private String name;
    private int progress;

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
