/*
 * Treats any Context as usable unless it is an Activity that is finishing or destroyed.
 */
package com.norvezo.common.utils

import android.app.Activity
import android.content.Context

fun Context.isValid(): Boolean {
    return when (this) {
        is Activity -> !(this.isFinishing || this.isDestroyed)
        else -> true
    }
}
