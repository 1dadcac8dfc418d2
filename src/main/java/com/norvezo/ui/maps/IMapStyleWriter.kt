/*
 * Common entry point for objects that draw onto a Mapbox style.
 */
package com.norvezo.ui.maps

import android.content.Context
import com.mapbox.mapboxsdk.maps.Style

interface IMapStyleWriter {
    fun render(style: Style, context: Context)
}
