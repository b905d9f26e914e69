/*
 * Shows the course name from the launching intent in a single text view.
 */
package com.torlania.java.modules.course;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import base.BaseActivity;

/**
 * Shown once a course is fully completed: the course name.
 */
public class FullCourseCompletionActivity extends BaseActivity {
    /**
     * Packs the name that initViews shows, and the id under the languageId key.
     */
    public static Intent newIntent(Context context, String name, int id) {
        return new Intent(context, FullCourseCompletionActivity.class)
                .putExtra("name", name)
                .putExtra("languageId", id);
    }

    @Override
    public void initViews() {
        // The screen is a bare TextView with no layout file.
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("name"));
        setContentView(title);
    }
}
