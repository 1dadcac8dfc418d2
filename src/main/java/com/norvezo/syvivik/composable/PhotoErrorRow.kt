/*
 * Shows the photo error collected from SyviVikContent as large error text within a row.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.norvezo.syvivik.state.SyviVikContent
import com.norvezo.ui.primitives.PrimitiveLabels

internal class PhotoErrorRow(private val formContent: SyviVikContent) {
    @Composable
    operator fun invoke(scope: RowScope) {
        PrimitiveLabels.LargeErrorText(
            text = formContent.collectPhotoErrorAsState().value
        )
    }
}
