/*
 * Shows the uploaded-image explanation text and its more-info dialog as the content of an animated
 * visibility block.
 */
package com.norvezo.reader.rdc.activity.composable.fields

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

object PhotoFieldVisibilityContent {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        RenderImageUploadedExplanationTextWithMoreInfoDialog()
    }
}
