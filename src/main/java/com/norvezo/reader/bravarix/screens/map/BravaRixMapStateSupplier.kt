/*
 * Returns, for a given index, a value made fresh on each call: a timestamp, a new mutable state
 * holding false, an empty string or null, a fixed number, or a result from
 * ReviewAndSavePhotoActivity. Some indices only touch a shared object so that its initialisation
 * runs, then return Unit. Any unlisted index also yields Unit.
 */
package com.norvezo.reader.bravarix.screens.map

import androidx.compose.runtime.mutableStateOf
import com.norvezo.syvivik.activity.ListComposables
import com.norvezo.syvivik.activity.ReviewAndSavePhotoActivity
import com.norvezo.syvivik.activity.ScreenComposables
import com.norvezo.syvivik.composable.SyviVikLambdaHolder
import com.norvezo.ui.alert.AlertComposableLambdas
import com.norvezo.ui.maps.MapboxMapReference

/**
 * Shared supplier for the map screens' initial values and no-op callbacks, selected by [index].
 */
class BravaRixMapStateSupplier(val index: Int): () -> Any? {
    override fun invoke(): Any? {

        return when(index) {
            // Milliseconds since the epoch, read when invoke runs, not when the supplier is built.
            4 -> { System.currentTimeMillis() }
            // Each call creates a separate state, so callers never share one instance.
            24, 25, 26, 27, 28, 17 -> { mutableStateOf(false) }
            18 -> { mutableStateOf("") }
            16 -> { mutableStateOf<Any?>(null) }
            // Referring to the object forces its initialisation, and the branch then returns Unit.
            19 -> { AlertComposableLambdas; Unit }
            11 -> { ReviewAndSavePhotoActivity.initialValue() }
            13 -> { 3 }
            12 -> { SyviVikLambdaHolder; Unit }
            6 -> { ScreenComposables; Unit }
            20 -> { MapboxMapReference; Unit }
            7 -> { ListComposables; Unit }
            else -> {}
        }
    }
}
