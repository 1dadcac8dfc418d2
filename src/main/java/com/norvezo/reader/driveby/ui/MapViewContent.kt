package com.norvezo.reader.driveby.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.db.dao.DatabaseQuery2

/**
 * Content function that shows the view made for [mapViewId] in an AndroidView.
 */
class MapViewContent(private val mapViewId: Int) : @Composable () -> Unit {
    @Composable override fun invoke() {
        // The factory is keyed on mapViewId, so it changes when the mapViewId changes on a recomposition.
        val factory = remember(mapViewId) { DatabaseQuery2(mapViewId, 18) }
        // The remembered factory keeps the same instance across recompositions that use the same
        // id.
        AndroidView(factory = factory, modifier = Modifier.fillMaxSize()) }
}
