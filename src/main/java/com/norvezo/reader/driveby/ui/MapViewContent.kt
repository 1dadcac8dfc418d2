package com.norvezo.reader.driveby.ui

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.norvezo.reader.ui.views.RouteNavigationProgressBar

/**
 * Content function that shows the view made for [mapViewId] in an AndroidView.
 */
class MapViewContent(private val mapViewId: Int) : @Composable () -> Unit {
    @Composable override fun invoke() {
        // The factory is keyed on mapViewId, so it changes when the mapViewId changes on a recomposition.
        val factory = remember(mapViewId) {
            { ctx: Context -> RouteNavigationProgressBar(ctx).also { it.showLoading(mapViewId) } }
        }
        // The remembered factory keeps the same instance across recompositions that use the same
        // id.
        AndroidView(factory = factory, modifier = Modifier.fillMaxSize()) }
}
