package com.norvezo.syvivik.composable.effects

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Collects [flow] only while [lifecycle] is at least resumed, passing each value to [collector].
 */
@Composable
inline fun <T> LaunchedLifecycleEffect(
    flow: Flow<T>,
    lifecycle: LifecycleOwner = LocalLifecycleOwner.current,
    crossinline collector: suspend (T) -> Unit
) {
    // Keyed only on flow and lifecycle, so a new collector passed on recomposition is ignored
    // until one of them changes.
    LaunchedEffect(flow, lifecycle) {
        // Collection is cancelled below RESUMED and restarted on each resume, so a cold flow
        // starts over.
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            flow.collect { value ->
                collector(value)
            }
        }
    }
}

/**
 * Collects [flow] only while [lifecycle] is at least resumed, passing each value and the
 * current [Context] to [collector].
 */
@Composable
inline fun <T> LaunchedLifecycleEffect(
    flow: Flow<T>,
    lifecycle: LifecycleOwner = LocalLifecycleOwner.current,
    crossinline collector: suspend (T, Context) -> Unit
) {
    // Composition locals cannot be read inside the coroutine, so the context is captured here.
    val context = LocalContext.current

    LaunchedEffect(flow, lifecycle) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            flow.collect { value ->
                collector(value, context)
            }
        }
    }
}
