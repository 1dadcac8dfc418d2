/*
 * Small view helpers: find the Activity behind a context or view, measure a Bundle's marshalled
 * size, read a boolean from a Bundle that may be null, and convert dp to pixels.
 */
package com.norvezo.reader.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.os.Bundle
import android.os.Parcel
import android.view.View
import kotlin.jvm.JvmStatic

object ViewUtils {
    @JvmStatic
    tailrec fun getActivity(context: Context?): Activity? {
        return if (context is Activity) {
            context
        } else if (context is ContextWrapper) {
            getActivity(context.baseContext)
        } else {
            null
        }
    }

    @JvmStatic
    fun getActivity(view: View?): Activity? {
        return view?.let {
            getActivity(view.context)
        }
    }

    @JvmStatic
    fun getBundleSizeInBytes(bundle: Bundle): Int {
        val parcel = Parcel.obtain()
        parcel.writeValue(bundle)

        // The size covers the type header written by writeValue as well as the bundle's own
        // contents; recycle only happens after the bytes are copied out.
        val bytes: ByteArray = parcel.marshall()
        parcel.recycle()

        return bytes.size
    }

    @JvmStatic
    fun getBooleanFromBundle(key: String, defaultValue: Boolean, bundle: Bundle?): Boolean {
        return bundle?.getBoolean(key, defaultValue) ?: defaultValue
    }

    val Int.dpToPx: Int
        get() = (this * Resources.getSystem().displayMetrics.density).toInt()
}
