/*
 * Places a snackbar host at the bottom centre of the enclosing Box, padded clear of the system
 * bars and the keyboard, and feeds it from bookmarkChangedFlow. Collection runs only while the
 * lifecycle is RESUMED, and each value goes through BookmarkSnackbarCollector into the remembered
 * host state.
 */
package com.norvezo.syvivik.composable.effects

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.SharedFlow

@Composable
fun BoxScope.BookmarkSnackbarEffects(
    index: Int,
    bookmarkChangedFlow: SharedFlow<Boolean>
) {
    // Keyed on index: a new index creates a fresh host state, which also restarts the collecting
    // effect below.
    val state = remember(index) { SnackbarHostState() }
    SnackbarHost(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .windowInsetsPadding(WindowInsets.systemBars)
            .imePadding(),
        hostState = state
    ) { snackbarData -> Snackbar(snackbarData) }

    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    // Restarts when the flow instance or the host state changes. The context and lifecycleOwner
    // from the first composition are kept until then.
    LaunchedEffect(bookmarkChangedFlow, state) {
        // Collection is cancelled when the lifecycle falls below RESUMED and restarts on resume,
        // so values the SharedFlow emits while paused are seen only if it replays them.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            bookmarkChangedFlow.collect(
                BookmarkSnackbarCollector(
                    context,
                    state
                )
            )
        }
    }
}
