/*
 * Draws the confirm check icon, tinted green while the shared flag is true and in a disabled green
 * otherwise.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.vectorResource
import theme.CoreUiColors

internal class SignatureConfirmIcon(
    private val signatureState: State<Boolean>,
    private val colors: CoreUiColors
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Remembered so that the same painter is reused across recompositions.
        val iconPainter = rememberVectorPainter(
            ImageVector.vectorResource(R.drawable.green_circle_check_outlined)
        )
        // Reading the State value here subscribes this composable to it, so flipping the flag
        // recomposes the icon with the other tint.
        val isEnabled = signatureState.value
        Icon(
            painter = iconPainter,
            contentDescription = "Confirm",
            modifier = Modifier.fillMaxSize(),
            tint = if (isEnabled) colors.signatureCheckGreen else colors.signatureCheckGreenDisabled
        )
    }
}
