package com.torlania.java.custom.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.ViewPager;

import banner.BannerPagerAdapter;

/**
 * A ViewPager that reports a swipe towards the next page which left it on the same page: at the
 * end of the pages that is a swipe out.
 */
public class BannerViewPager extends ViewPager {
    private OnSwipeOutListener onSwipeOutListener;
    private float downX;
    private int downItem;

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSwipeOutListener(OnSwipeOutListener listener) {
        onSwipeOutListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downItem = getCurrentItem();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && onSwipeOutListener != null
                && downX - event.getX() > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                && getCurrentItem() == downItem) {
            onSwipeOutListener.onSwipeOut(downItem);
        }
        return handled;
    }

    /** The auto swipe ends with the pager. */
    @Override
    protected void onDetachedFromWindow() {
        if (getAdapter() instanceof BannerPagerAdapter) {
            ((BannerPagerAdapter) getAdapter()).timer.cancel();
        }
        super.onDetachedFromWindow();
    }

    public interface OnSwipeOutListener {
        void onSwipeOut(int position);
    }
}
