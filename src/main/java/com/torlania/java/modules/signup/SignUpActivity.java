package com.torlania.java.modules.signup;

import androidx.databinding.DataBindingUtil;

import app.databinding.SignUpBinding;
import base.BaseActivity;
import ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R;

/** Shows the sign-up layout; the sign-in service itself is outside this project. */
public class SignUpActivity extends BaseActivity {

    @Override
    public void initViews() {
        SignUpBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up);
        binding.setClickListener(this);
    }
}
