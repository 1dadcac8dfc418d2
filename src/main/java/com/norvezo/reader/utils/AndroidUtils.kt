/*
 * Finds the hosting Activity of a view or context, reads a Bundle flag with a null-safe default,
 * measures a Bundle's parcelled size, and converts dp or sp to pixels using system display
 * metrics.
 */
package com.norvezo.reader.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.os.Bundle
import android.os.Parcel
import android.util.TypedValue
import android.view.View

object AndroidUtils {
    @JvmStatic
    fun getActivity(view: View?): Activity? {
        return getActivity(view?.context)
    }

    @JvmStatic
    fun getActivity(context: Context?): Activity? {
        var context = context
        // Unwraps base contexts until an Activity turns up; a null input, or a chain that ends in
        // a context that is not a wrapper, gives null.
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = (context as ContextWrapper).getBaseContext()
        }
        return null
    }

    @JvmStatic
    fun getBooleanFromBundle(key: String, default: Boolean, bundle: Bundle?): Boolean {
        if (bundle != null) {
            return bundle.getBoolean(key, default)
        }
        return default
    }

    @JvmStatic
    fun getBundleSizeInBytes(bundle: Bundle): Int {
        val parcel = Parcel.obtain()
        parcel.writeValue(bundle)
        // The byte array is taken before recycle, because the parcel goes back to the pool and
        // must not be read afterwards.
        val bytes = parcel.marshall()
        parcel.recycle()
        return bytes.size
    }

    fun getDpToPx(rawValue: Int): Int {
        // Truncates toward zero: 10 dp at density 2.75 gives 27.5, which is returned as 27.
        return (rawValue * Resources.getSystem().displayMetrics.density).toInt()
    }

    fun getSpToPx(valueInSp: Float): Int {
        // Scales by the system font setting as well as by density, then truncates the same way as
        // getDpToPx.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            valueInSp,
            Resources.getSystem().displayMetrics
        ).toInt()
    }
}
