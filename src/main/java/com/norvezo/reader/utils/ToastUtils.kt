/*
 * Cancels the caller's previous toast, if any, then shows a new one and returns it so the caller
 * can cancel it next time.
 */
package com.norvezo.reader.utils

import android.content.Context
import android.widget.Toast

object ToastUtils {
    fun showToast(context: Context, toast: Toast?, message: String?, displayFor: Int): Toast {
        toast?.cancel()
        return Toast.makeText(context, message, displayFor).apply {
            show()
        }
    }
}
