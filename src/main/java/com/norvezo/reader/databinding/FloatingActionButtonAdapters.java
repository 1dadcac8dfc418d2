package com.norvezo.reader.databinding;

import android.content.res.ColorStateList;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.BindingAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norvezo.reader.R;
import com.norvezo.reader.db.utils.Localization;

public class FloatingActionButtonAdapters {

    /**
     * The bound int is passed to Localization.getColor, and the colour it returns becomes the
     * tint.
     */
    @BindingAdapter(value = {"fabBackgroundTint"})
    public static void bindFabBackgroundTint(FloatingActionButton view, int bindFabBackgroundTint) {
        view.setBackgroundTintList(ColorStateList.valueOf(Localization.getColor(bindFabBackgroundTint)));
    }

    @BindingAdapter(value = {"fabReadInProgress"})
    public static void bindFabReadInProgress(FloatingActionButton view, boolean pRead) {
        if (pRead) {
            // Handler() uses the current thread's looper, so this must run on the UI thread. When
            // the width is still 0 the rotation starts on the button's first drawn frame.
            new Handler().post(() -> {
                // Show the spinner and rotate it only once the button has been laid out
                view.setImageResource(R.drawable.ic_spinner);
                Animation rotation = AnimationUtils.loadAnimation(view.getContext(), R.anim.view_rotate);
                if (view.getWidth() > 0) {
                    view.startAnimation(rotation);
                } else {
                    view.setAnimation(rotation);
                }
            });
        }
        else {
            // Stops the rotation before swapping back to the idle icon, after any pending spinner
            // task.
            new Handler().post(() -> {
                view.clearAnimation();
                view.setImageResource(R.drawable.tem_wireless_white);
            });
        }
    }
}
