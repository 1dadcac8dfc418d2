/*
 * Switches the map to a backup light style when a style load fails with a parse error or HTTP 404,
 * and posts a warning message to the view model's callback target.
 */
package com.norvezo.reader.driveby.ui

import com.norvezo.common.model.ErrorLevel
import com.norvezo.common.model.route.Route
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.ResourceUtils
import kotlin.jvm.internal.Ref
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.Style

// Listener that reacts to failed map style loads (and switches to backup style).
class MapBoxStyleErrorListener(val loadErrorFlag: Ref.BooleanRef, val fragment: MapBoxFragment) : MapView.OnDidFailLoadingMapListener {
    override fun onDidFailLoadingMap(errorMessage: String?) {
        // The shared flag is set after every failure, so only the first failure can start the
        // fallback, and a failing backup style is not retried.
        if (loadErrorFlag.element.not()) {
            if (errorMessage!!.contains("Failed to parse style") || errorMessage.contains("HTTP status code 404")) {
                fragment.maplibreMap?.let { map ->
                    map.setStyle(
                        Style.Builder().fromUri(Route.getInstance().mapStyleBackup + FenteTecConfig.INSTANCE.getLIGHT_STYLE_URL_SUFFIX()),
                        StyleLoadedListener(fragment, map, 1)
                    )

                    fragment.mapBoxViewModel.callbacksTarget?.addMessage("Loading backup map style", ErrorLevel.Warning, ResourceUtils.getString(R.string.norvezo_fb_default_error), true)
                }
            }
        }
        loadErrorFlag.element = true
    }
}
