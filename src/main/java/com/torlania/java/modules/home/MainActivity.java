package com.torlania.java.modules.home;

import android.widget.TextView;

import base.BaseActivity;

import ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R;

/**
 * The launcher: the home screen that other screens return to.
 */
public class MainActivity extends BaseActivity {
    @Override
    public void initViews() {
        TextView title = new TextView(this);
        title.setText(R.string.app_name);
        setContentView(title);
    }
}
