/*
 * Maps true to the bookmark-added string and false to the removed one, and shows it as a short
 * snackbar with no dismiss button.
 */
package com.norvezo.syvivik.composable.effects

import resources.asStringRes
import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector

internal class SnackbarEventCollector(
    private val context: Context,
    private val state: SnackbarHostState
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        val message = if (value) {
            R.string.bookmark_added.asStringRes(context)
        } else {
            R.string.bookmark_removed.asStringRes(context)
        }

        // showSnackbar suspends until the snackbar is dismissed or times out, so the next emission
        // waits behind it.
        state.showSnackbar(
            message = message,
            withDismissAction = false,
            duration = SnackbarDuration.Short
        )
    }
}
