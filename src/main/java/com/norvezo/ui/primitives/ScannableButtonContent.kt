/*
 * Draws a rectangular elevated button whose only content is a barcode icon 40 dp wide. Clicks go
 * through a remembered wrapper that calls the callback only when the flag given at construction is
 * true. The flag is not passed to ElevatedButton, so the button keeps its normal look and press
 * behaviour either way.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.norvezo.ui.primitives.images.CoreIcons
import ui.icons.DrawableIds

class ScannableButtonContent(
    private val enabled: Boolean,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        ElevatedButton(
            onClick = remember(enabled, onClick) { ConditionalAction(enabled, onClick) },
            shape = RectangleShape,
            contentPadding = PaddingValues(8.dp),
            colors = ButtonDefaults.elevatedButtonColors(),
            content = { BarcodeIconContent(this) }
        )
    }

    private object BarcodeIconContent {
        @Composable
        operator fun invoke(scope: RowScope) {
            CoreIcons.IconAny(modifier = scope.run { Modifier.width(40.dp) }, resId = DrawableIds.barcode, tint = Color.Unspecified)
        }
    }

    // Runs the action only while scanning is enabled.
    private class ConditionalAction(private val condition: Boolean, private val action: () -> Unit) : () -> Unit {
        override fun invoke() {
            // The condition is fixed when the wrapper is built. A changed flag takes effect only
            // through the remember keys above.
            if (condition)
                action()
        }
    }
}
