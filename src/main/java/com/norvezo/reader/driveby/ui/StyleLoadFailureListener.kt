/*
 * Falls back to a backup map style when the map fails to load, guarded by a shared boolean flag.
 * Only parse failures and HTTP 404 errors trigger it; the fallback loads the route's backup style
 * with the light suffix and posts a warning.
 */
package com.norvezo.reader.driveby.ui

import com.norvezo.common.model.ErrorLevel
import com.norvezo.common.model.route.Route
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.ResourceUtils
import kotlin.jvm.internal.Ref
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.Style

class StyleLoadFailureListener(
    private val loaded: Ref.BooleanRef,
    private val fragment: MapBoxFragment
) : MapView.OnDidFailLoadingMapListener {

    override fun onDidFailLoadingMap(p0: String?) {
        // Only the first failure falls back to the backup style
        if (!loaded.element) {
            // A null failure message throws NullPointerException here.
            if (p0!!.contains("Failed to parse style") || p0.contains("HTTP status code 404")) {
                fragment.maplibreMap?.let { map ->
                    map.setStyle(
                        Style.Builder().fromUri(Route.instance.mapStyleBackup + FenteTecConfig.INSTANCE.getLIGHT_STYLE_URL_SUFFIX()),
                        MapStyleLoadedListener(fragment, map, 0)
                    )
                    fragment.mapBoxViewModel.callbacksTarget?.addMessage(
                        "Loading backup map style", ErrorLevel.Warning, ResourceUtils.getString(R.string.map_style_failure), true)
                }
            }
        }
        // Set after every failure, matched or not, so a failing backup style triggers no further
        // fallback.
        loaded.element = true
    }
}
