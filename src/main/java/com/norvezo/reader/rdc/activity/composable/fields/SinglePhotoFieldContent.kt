/*
 * Lays out the body of a single-photo field inside a column. An upload explanation animates in
 * only while the upload state is UPLOADED, followed by a centered gray camera icon and a centered
 * hint. The hint depends on the optional photo URI state, so the same content works both before
 * and after a photo is taken.
 */
package com.norvezo.reader.rdc.activity.composable.fields

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.unit.dp
import com.norvezo.reader.rdc.viewmodel.FieldState
import com.norvezo.reader.rdc.activity.composable.states.PhotoUriState

class SinglePhotoFieldContent(
    private val scope: ColumnScope,
    private val photoState: FieldState.PhotoState,
    private val painter: VectorPainter,
    private val photo: PhotoUriState?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading the upload state here subscribes this composable, so any change to or from
        // UPLOADED recomposes it and toggles the explanation.
        val isUploaded =
            photoState.observePhotoUploadedAsState().value == FieldState.PhotoState.PhotoUploadState.UPLOADED
        scope.AnimatedVisibility(visible = isUploaded,
            content = { RenderImageUploadedExplanationTextWithMoreInfoDialog() })
        val iconArrangement =
            Arrangement.Center
        val iconAlignment =
            Alignment.Top
        // The 24 dp top padding spaces the icon below whatever comes before it in the column.
        val iconModifier =
            androidx.compose.ui.Modifier.fillMaxWidth().padding(top = 24.dp)
        Row(
            iconModifier,
            iconArrangement,
            iconAlignment
        ) {
            Image(
                painter = painter,
                contentDescription = "Tap to take a photo",
                colorFilter = ColorFilter.tint(Color.Gray)
            )
        }
        val textArrangement =
            Arrangement.Center
        val textAlignment =
            Alignment.Top
        val textModifier =
            Modifier.fillMaxWidth()
        Row(
            textModifier,
            textArrangement,
            textAlignment
        ) {
            // A photo counts as taken only when the state exists and its uri is neither null nor
            // blank. For example, a uri of only spaces still shows Tap to take photo.
            val hint = if (photo != null && photo.uri.isNullOrBlank().not()) {
                "Tap to take another photo"
            } else {
                "Tap to take photo"
            }
            Text(hint)
        }
    }
}
