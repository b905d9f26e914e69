package com.torlania.java.modules.pro;

import base.BaseActivity;

/** Hosts the pro banner and closes with it. */
public class ProBannerActivity extends BaseActivity implements ProBannerFragment.ProBannerListener {
    @Override
    public void initViews() {
        replaceFragment(android.R.id.content, new ProBannerFragment());
    }

    @Override
    public void onBannerDone() {
        finish();
    }
}
