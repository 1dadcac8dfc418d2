/*
 * Draws the barcode icon 40 dp wide with an unspecified tint; ScannableInputButton calls it from
 * inside its button content and passes the row scope along.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.norvezo.ui.primitives.images.CoreIcons
import icons.AppIcons

object BarcodeIconLambda {
    @Composable
    operator fun invoke(
        rowScope: RowScope,
    ) {
        CoreIcons.IconAny(
            modifier = Modifier
                .width(40.dp),
            icon = AppIcons.barcode,
            tint = Color.Unspecified,
        )
    }
}
