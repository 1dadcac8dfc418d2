/*
 * Renders a rectangular elevated button with 8 dp padding that shows the barcode icon. Its click
 * goes through ScannableClickAction, so presses do nothing while enabled is false.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

class ScannableInputButton(
    private val enabled: Boolean,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        ElevatedButton(
            onClick = remember(enabled, onClick) {
                ScannableClickAction(
                    enabled = enabled,
                    onClick = onClick,
                )
            },
            shape = RectangleShape,
            contentPadding = PaddingValues(8.dp),
            colors = ButtonDefaults.elevatedButtonColors()
        ) { BarcodeIconLambda(this) }
    }
}
