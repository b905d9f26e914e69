package com.torlania.java.modules.course;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import base.BaseActivity;

/**
 * The course screen, as far as its bottom sheet: a sheet item click closes the sheet and goes on
 * to the item's own listener.
 */
public class CourseActivity extends BaseActivity {
    @Override
    public void initViews() {
    }

    public void onSheetItemClick(View.OnClickListener listener, BottomSheetDialog dialog, View view) {
        dialog.dismiss();
        listener.onClick(view);
    }
}
