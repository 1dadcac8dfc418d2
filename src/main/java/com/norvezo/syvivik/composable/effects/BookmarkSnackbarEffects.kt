/*
 * Shows a short snackbar at the bottom of the enclosing Box each time a Boolean arrives on the
 * shared flow, with an added or removed bookmark message. The host state is remembered per key.
 * The collecting effect is keyed on that state and the flow, so a new key restarts collection with
 * a fresh host.
 */
package com.norvezo.syvivik.composable.effects

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDuration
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

import app.ids.StringIds
import resources.asStringRes

import kotlinx.coroutines.flow.SharedFlow

@Composable
fun BoxScope.BookmarkSnackbarEffects(snackbarKey: Int, bookmarkChangedFlow: SharedFlow<Boolean>) {
    // A new host state is created whenever the key changes
    val snackbarHostState = remember(snackbarKey) { SnackbarHostState() }

    // Insets padding keeps the snackbar above the system bars and the on-screen keyboard.
    SnackbarHost(
        hostState = snackbarHostState,
        modifier = Modifier
                .align(Alignment.BottomCenter)
                .windowInsetsPadding(WindowInsets.systemBars)
                .imePadding(),
        snackbar = { snackbarData: SnackbarData ->
            Snackbar(
                    snackbarData = snackbarData,
            )
        },
    )

    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current

    // Show a snackbar for each bookmark change while the lifecycle is resumed
    LaunchedEffect(bookmarkChangedFlow, snackbarHostState) {
        // Collection is cancelled when the lifecycle falls below RESUMED and starts again on
        // resume, so values emitted meanwhile are not seen here unless the flow replays them.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // showSnackbar suspends until the snackbar is dismissed, so the next value is
            // collected only after the current one is gone.
            bookmarkChangedFlow.collect { bookmarked ->
                snackbarHostState.showSnackbar(
                    message = if (bookmarked) {
                        StringIds.bookmark_added.asStringRes(context)
                    } else {
                        StringIds.bookmark_removed.asStringRes(context)
                    },
                    duration = SnackbarDuration.Short,
                )
            }
        }
    }
}
