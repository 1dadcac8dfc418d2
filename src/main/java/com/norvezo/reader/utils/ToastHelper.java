/*
 * Shows a toast after cancelling the one passed in, and returns the new toast so the caller can
 * pass it in on the next call.
 */
package com.norvezo.reader.utils;

import android.content.Context;
import android.widget.Toast;

public final class ToastHelper {
    public final Toast showToast(Context context, Toast toast, String text, int duration) {
        // Null is accepted, for the first call when there is no earlier toast to cancel.
        if (toast != null) {
            toast.cancel();
        }
        Toast newToast = Toast.makeText(context, text, duration);
        newToast.show();
        return newToast;
    }

    public static final ToastHelper INSTANCE = new ToastHelper();
}
