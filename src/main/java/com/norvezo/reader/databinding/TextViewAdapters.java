/*
 * Binds a TextView's visibility to an index flag and greys its text out when disabled.
 */
package com.norvezo.reader.databinding;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;

/**
 * Binding adapters for android.widget.TextView
 */
public class TextViewAdapters {

    @BindingAdapter("indexVisibility")
    public static void bindIndexVisibility(@NonNull TextView pTextView, boolean pIsIndexSet) {
        ViewAdapters.setViewVisibleOrGone(pTextView, pIsIndexSet);
        if (pIsIndexSet) {
            pTextView.setVisibility(View.VISIBLE);
        }
        else {
            pTextView.setVisibility(View.GONE);
        }
    }

    @BindingAdapter("setTextViewEnabled")
    public static void bindIsTextViewEnabled(@NonNull TextView requestingTextView, boolean pEnabled) {
        if (pEnabled){
            // Enabled text is black; disabled text uses the same translucent light grey as the
            // ImageView enable binding, ARGB(150, 200, 200, 200).
            requestingTextView.setTextColor(Color.BLACK);
        } else {
            requestingTextView.setTextColor(Color.argb(150, 200, 200, 200));
        }
    }

}
