/*
 * Draws the barcode icon at a fixed width of 40 dp. The invoke operator is an extension on
 * RowScope, so it can only be called from inside a Row's content block.
 */
package com.norvezo.syvivik.activity.hardware

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.norvezo.ui.primitives.images.CoreIcons
import icons.IconIds

object BarcodeIconContent {
    @Composable
    operator fun RowScope.invoke() {
        CoreIcons.IconAny(
            modifier = Modifier.width(40.dp),
            iconId = IconIds.barcode,
            tint = Color.Unspecified
        )
    }
}
