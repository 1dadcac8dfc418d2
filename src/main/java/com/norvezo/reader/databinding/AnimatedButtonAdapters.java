/*
 * Binds a boolean to an AnimatedButton's background colour: the theme blue when enabled, the
 * sub-information colour when disabled.
 */
package com.norvezo.reader.databinding;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.norvezo.reader.R;
import com.norvezo.reader.ui.views.AnimatedButton;

/**
 * Adapters for com.norvezo.reader.ui.views.AnimatedButton
 */
public class AnimatedButtonAdapters {

    @BindingAdapter("enableImageButton")
    public static void bindIsImageViewEnabled(@NonNull AnimatedButton view, boolean enabled) {
        // Only the colour changes; setEnabled is never called, so the view's enabled state is left
        // to other bindings.
        if (!enabled){
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.sub_information));
        } else {
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.app_theme_blue));
        }
    }
}
