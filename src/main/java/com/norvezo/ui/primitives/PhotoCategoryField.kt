/*
 * Renders a padded, full-width row with a single-choice select for a photo category, fed by the
 * options, current choice and error held in the signature state. Choices go through a handler that
 * wraps the dispatch, and the extension on AnimatedVisibilityScope restricts calls to an animated
 * visibility block.
 */
package com.norvezo.ui.primitives

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norvezo.domain.utils.data.signature.ISignatureDispatch
import com.norvezo.domain.utils.data.signature.ISignatureState

class PhotoCategoryField(
    val state: ISignatureState,
    val label: String,
    val dispatch: ISignatureDispatch
    ) {

    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        Row(
            modifier = Modifier
                .padding(8.dp)
                .fillMaxWidth(),
            horizontalArrangement= Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val options = state.availablePhotoCategories
            // Both values are collected as state, so a new selection or error recomposes this row.
            val current = state.collectPhotoCategoryAsState().value
            val error = state.collectPhotoCategoryErrorAsState().value

            // Dispatch never changes for this instance, so the handler is created once and kept
            // across recompositions.
            val select = remember(dispatch) { PhotoCategorySelectHandler(dispatch) }

            Select.SingleSelect(
                label = label,
                options = options,
                selected = current,
                errorText = error,
                onSelect = { select.invoke(it) }
            )
        }
    }
}
