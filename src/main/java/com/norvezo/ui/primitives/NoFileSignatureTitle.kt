/*
 * Shows a title centred in the whole available area as animated-visibility content. The title is
 * drawn in the signature label gray and limited to two centred lines.
 */
package com.norvezo.ui.primitives

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import theme.CoreUiColors

/**
 * Implements the extension lambda type, so an instance can be passed wherever content with an
 * AnimatedVisibilityScope receiver is expected. The receiver handed to invoke is never read.
 */
internal class NoFileSignatureTitle(
    private val colors: CoreUiColors,
    private val title: String
) :
    @Composable
    AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            PrimitiveLabels.MainTitle(
                title = title,
                color = colors.signatureLabelGray,
                textAlign = TextAlign.Center,
                maxLines = 2
            )
        }
    }
}
