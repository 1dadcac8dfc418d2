/*
 * Supplies a row's trailing content as a composable function value. It draws the barcode drawable
 * at a fixed 40 dp width with Color.Unspecified through CoreIcons.IconAny. When the composer
 * reports that nothing needs to run, it skips the whole group.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.norvezo.ui.primitives.images.CoreIcons
import ui.icons.DrawableIds

val BarcodeIconContent: (RowScope, Composer, Int) -> Unit = { _: RowScope, composer: Composer, changed: Int ->
    if (composer.shouldExecute((changed and 0b10001) != 0b10000, (changed and 0b1))) {
        if (isTraceInProgress()) {
            traceEventStart(51143820, changed, -1,
                "com.norvezo.ui.primitives.FormInput.ScannableTextInput.<anonymous>.<anonymous> (FormInput.kt:451)")
        }

        // Trailing arguments: composer, change flags and default-argument mask.
        CoreIcons.IconAny(
            Modifier.width(Dp(40f)),
            DrawableIds.barcode,
            Color.Unspecified,
            composer,
            0xD86, 0
        )

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        composer.skipToGroupEnd()
    }
}
