/*
 * Shows a bottom-centred snackbar host inside the Box and, while the screen is resumed, turns each
 * Boolean from the bookmark flow into a snackbar message. The host state is rebuilt whenever key
 * changes, and because that state is a key of the effect, collection then restarts against the new
 * host.
 */
package com.norvezo.syvivik.composable.effects

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlinx.coroutines.flow.SharedFlow

@Composable
internal fun BoxScope.SnackbarEffects(
    key: Int,
    bookmarkChangedFlow: SharedFlow<Boolean>
) {
    val snackbarHostState = remember(key) { SnackbarHostState() }
    SnackbarHost(
        hostState = snackbarHostState,
        modifier = Modifier.align(Alignment.BottomCenter),
        snackbar = { SnackbarEffectsLambda(it) }
    )
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    LaunchedEffect(bookmarkChangedFlow, snackbarHostState) {
        // Collection is cancelled when the lifecycle drops below RESUMED and starts again on
        // return, so events emitted while paused reach no collector here.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            bookmarkChangedFlow.collect(SnackbarEventCollector(context, snackbarHostState))
        }
    }
}
