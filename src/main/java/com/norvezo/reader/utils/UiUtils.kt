/*
 * Small Android UI helpers: reading a boolean from an optional bundle, finding the Activity behind
 * a context or view, converting dp to pixels, and measuring a bundle's parceled size.
 */
package com.norvezo.reader.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.os.Bundle
import android.os.Parcel
import android.view.View

object UiUtils {

    @JvmStatic
    fun getBooleanFromBundle(key: String, defaultValue: Boolean, bundle: Bundle?): Boolean {
        return if (bundle != null) bundle.getBoolean(key, defaultValue) else defaultValue
    }

    @JvmStatic
    fun getActivity(context: Context?): Activity? {
        var context: Context? = context
        // Unwraps ContextWrapper layers through baseContext until an Activity turns up; null
        // input, or reaching a context that is not a wrapper, yields null.
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }

    @JvmStatic
    fun getActivity(view: View?): Activity? {
        return getActivity(view?.context)
    }

    fun getDpToPx(dp: Int): Int {
        // Uses the system display density rather than a given context's resources and truncates;
        // for example, 10 dp at density 2.75 gives 27 px.
        return (dp * Resources.getSystem().getDisplayMetrics().density).toInt();
    }

    @JvmStatic
    fun getBundleSizeInBytes(bundle: Bundle): Int {
        val parcel = Parcel.obtain()
        // writeValue also writes a type tag before the bundle, so the size includes that small
        // overhead; recycle must come after marshall because the parcel returns to the pool.
        parcel.writeValue(bundle)
        val size = parcel.marshall().size
        parcel.recycle()
        return size
    }
}
