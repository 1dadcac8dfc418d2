package com.norvezo.reader.ui.views;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view of the statistics screen (activity_stats). On Android 5.0 and 5.1 (Lollipop) a
 * WebView inflated with an AppCompat context fails to find its own resources; there it is given a
 * context with a plain configuration. On every other version it is a plain WebView.
 */
public class LollipopWebView extends WebView {

    public LollipopWebView(Context context) {
        super(getFixedContext(context));
    }

    public LollipopWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public LollipopWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
    }

    public LollipopWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(getFixedContext(context), attrs, defStyleAttr, defStyleRes);
    }

    private static Context getFixedContext(Context context) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }
}
