/*
 * A SwipeRefreshLayout subclass adding no behaviour; its only constructor takes an attribute set,
 * so it is inflated from layout XML.
 */
package com.torlania.java.custom.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** The app's pull-to-refresh container (SwipeRefreshBinding). */
public class MultiSwipeRefreshLayout extends SwipeRefreshLayout {

    public MultiSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
