/*
 * Shows each message from the shared flow as an Android toast while the lifecycle is RESUMED,
 * cancelling the previous toast first so only the newest one is on screen.
 */
package com.norvezo.syvivik.composable.effects

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.SharedFlow

@Composable
internal fun ToastEffects(
    key: Int,
    toastMessages: SharedFlow<ToastMessage>,
) {
    var currentToast: Toast? = remember(key) { null }
    val toastLifecycleOwner = LocalLifecycleOwner.current
    val toastContext = LocalContext.current
    LaunchedEffect(toastMessages) {
        toastLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            toastMessages.collect {
                // currentToast is a plain local captured by the collector, so it holds the last
                // toast shown by this collection across emissions.
                currentToast?.cancel()

                currentToast = Toast.makeText(toastContext, it.message, it.length)
                    .apply { show() }
            }
        }
    }
}
