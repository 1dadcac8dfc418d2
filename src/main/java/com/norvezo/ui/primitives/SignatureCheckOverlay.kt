/*
 * Draws a green check icon as content for an animated-visibility block, inside a full-size centred
 * column. The AnimatedVisibilityScope argument is not read.
 */
package com.norvezo.ui.primitives

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.vectorResource
import theme.CoreUiColors

internal class SignatureCheckOverlay(
    private val colors: CoreUiColors
) : @Composable
(AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The vector resource is wrapped in a remembered painter. The null contentDescription
            // marks the icon as decorative, so accessibility services skip it. The icon fills its
            // whole area, and the tint recolours the drawable with the overlay green.
            Icon(
                painter = rememberVectorPainter(
                    ImageVector.vectorResource(R.drawable.green_circle_check_outlined)
                ),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                tint = colors.signatureCheckGreenOverlay
            )
        }
    }
}
