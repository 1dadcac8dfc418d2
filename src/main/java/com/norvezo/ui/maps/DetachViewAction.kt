/*
 * Acts as a view factory that always hands back the one held MapView, first taking it out of any
 * ViewGroup parent so that it can be added to a new container, since Android refuses to add a view
 * that already has a parent.
 */
package com.norvezo.ui.maps

import android.content.Context
import android.view.View
import android.view.ViewGroup
import org.maplibre.android.maps.MapView

/** View factory that detaches [mapView] from any previous parent before returning it. */
internal class DetachViewAction(
    private val mapView: MapView,
    private val variant: Int,
) : (Context) -> View {
    /**
     * Every call returns the same instance. When the parent is null or isn't a ViewGroup, the view
     * is returned untouched.
     */
    override fun invoke(context: Context): View =
        when (variant) {
            0 -> {
                (mapView.parent as? ViewGroup)?.removeView(mapView)
                mapView
            }
            else -> {
                (mapView.parent as? ViewGroup)?.removeView(mapView)
                mapView
            }
        }
}
