/*
 * Returns a row-scoped composable that shows the content's current photo error as large error
 * text, recomposing when the collected state changes.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.norvezo.syvivik.state.SyviVikContent
import com.norvezo.ui.primitives.Labels

fun PhotoErrorTextRow(
    state: SyviVikContent
): @Composable RowScope.() -> Unit = {
    Labels.LargeErrorText(
        state.collectPhotoErrorAsState().value
    )
}
