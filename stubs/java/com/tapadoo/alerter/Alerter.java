package com.tapadoo.alerter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

/**
 * Stand-in for the Alerter library (com.tapadoo.android:alerter, a top-of-screen alert banner that
 * no registry here serves). Only the members the app calls; the banner is shown as a plain dialog
 * with the title, text and one button, closed by hide() or after the duration.
 */
public final class Alerter {

    private static Dialog current;

    private final Activity activity;
    private int title;
    private int text;
    private long duration;
    private String buttonText;
    private View.OnClickListener buttonListener;

    private Alerter(Activity activity) {
        this.activity = activity;
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public Alerter setTitle(int titleId) {
        this.title = titleId;
        return this;
    }

    public Alerter setText(int textId) {
        this.text = textId;
        return this;
    }

    public Alerter setDuration(long milliseconds) {
        this.duration = milliseconds;
        return this;
    }

    public Alerter enableVibration(boolean vibrationEnabled) {
        return this;
    }

    public Alerter addButton(String text, int style, View.OnClickListener onClick) {
        this.buttonText = text;
        this.buttonListener = onClick;
        return this;
    }

    public Dialog show() {
        hide();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(text);
        if (buttonText != null) {
            builder.setPositiveButton(buttonText, (d, which) -> buttonListener.onClick(null));
        }
        Dialog dialog = builder.create();
        current = dialog;
        dialog.show();
        if (duration > 0) {
            activity.getWindow().getDecorView().postDelayed(() -> {
                if (current == dialog) hide();
            }, duration);
        }
        return dialog;
    }

    public static void hide() {
        if (current != null) {
            current.dismiss();
            current = null;
        }
    }
}
