/*
 * Turns each emitted bookmark flag into a short snackbar on the held host state: true shows
 * bookmark_added, false shows bookmark_removed, both resolved through the held Context.
 */
package com.norvezo.syvivik.composable.effects

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector
import resources.asStringRes
import app.ids.StringIds

internal class BookmarkSnackbarCollector(
    private val context: Context,
    private val state: SnackbarHostState
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // showSnackbar suspends until the snackbar is gone, so the next value is only handled
        // after that.
        state.showSnackbar(
            message = if (value) {
                StringIds.bookmark_added.asStringRes(context)
            } else {
                StringIds.bookmark_removed.asStringRes(context)
            },
            duration = SnackbarDuration.Short
        )
    }
}
