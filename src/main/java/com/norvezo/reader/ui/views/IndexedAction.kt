/*
 * Maps an integer index to a value, worked out again on each invoke. Some indices only touch an
 * object so that its class gets loaded, and they return Unit. Others build fresh objects: a
 * single-thread coroutine dispatcher, a preview state, or Compose mutable states. The rest return
 * the current time or the constant 3. Each call creates new instances, so a caller that needs the
 * same state or dispatcher must keep the first result.
 */
package com.norvezo.reader.ui.views

import androidx.compose.runtime.mutableStateOf
import com.norvezo.reader.tbt.NamedThreadFactory
import com.norvezo.syvivik.activity.LocateMeterComposables
import com.norvezo.syvivik.activity.ReviewAndSavePhotoActivity
import com.norvezo.syvivik.activity.SaveDialogComposables
import com.norvezo.syvivik.composable.SyviVikLambdas
import com.norvezo.ui.alert.AlertComposableLambdas
import com.norvezo.ui.maps.MapboxMapReference
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Returns the value selected by [index]; some indices only load a class and return Unit.
 */
class IndexedAction(val index: Int) : () -> Any {
    override fun invoke(): Any =
        when (index) {
            0 -> {
                ExpandableView.Companion // loads the class only
                Unit
            }
            // Each invoke with index 1 creates a new executor and dispatcher rather than reusing
            // one.
            1 -> Executors.newSingleThreadExecutor(NamedThreadFactory(1)).asCoroutineDispatcher()
            2 -> Unit
            3 -> Unit
            4 -> Unit
            5 -> Unit
            // Read when invoke runs, not when the action is constructed.
            6 -> System.currentTimeMillis()
            7 -> Unit
            8 -> {
                LocateMeterComposables // loads the class only
                Unit
            }
            9 -> {
                SaveDialogComposables // loads the class only
                Unit
            }
            10 -> Unit
            11 -> Unit
            12 -> Unit
            13 -> ReviewAndSavePhotoActivity.createPreviewState()
            14 -> {
                SyviVikLambdas // loads the class only
                Unit
            }
            15 -> 3
            16 -> Unit
            17 -> mutableStateOf(null)
            18 -> mutableStateOf(false)
            19 -> mutableStateOf("")
            20 -> {
                AlertComposableLambdas // loads the class only
                Unit
            }
            21 -> {
                MapboxMapReference.Companion // loads the class only
                Unit
            }
            22 -> Unit
            23 -> Unit
            24 -> Unit
            // Indices 25 to 28, and any other value including negatives, each return a new state
            // set to false.
            25 -> mutableStateOf(false)
            26 -> mutableStateOf(false)
            27 -> mutableStateOf(false)
            28 -> mutableStateOf(false)
            else ->  mutableStateOf(false)
        }
}
