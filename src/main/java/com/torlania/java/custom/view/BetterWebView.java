package com.torlania.java.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** The app's WebView for code output (layout_web_output). */
public class BetterWebView extends WebView {

    public BetterWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
