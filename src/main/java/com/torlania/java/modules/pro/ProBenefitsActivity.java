/*
 * Shows the pro benefits screen full screen with no system bars; its two buttons both finish it,
 * and the benefits button first logs an analytics event.
 */
package com.torlania.java.modules.pro;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import base.BaseActivity;
import app.databinding.ActivityProBenefitsBinding;

import ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R;

public class ProBenefitsActivity extends BaseActivity {
    public ActivityProBenefitsBinding binding;

    @Override
    public final void onBeforeSetup() {
    }

    @Override
    public final void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pro_benefits);
        binding.setClickListener(this);
    }

    /**
     * An empty body without super means the system back action does nothing, so the screen closes
     * only through its buttons.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Reapplied on every resume, so full screen is restored when returning from another
        // window. Sticky immersive lets bars appear on a swipe and then hide again.
        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
                        View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status bar
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        // Views are matched by identity against the bound buttons; any other clicked view only
        // reaches the base handler.
        if (view == binding.closeButton) {
            finish();
        } else if (view == binding.benefitsButton) {
            trackEvent("ProMemberBenefits", null);
            finish();
        }
    }
}
