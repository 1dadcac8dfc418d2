/*
 * Draws a fixed-height tile with an icon above a centred label, with the whole tile clickable.
 * Selection only widens the tile, from 82 dp to 96 dp, and the enabled flag only changes how the
 * icon is drawn. The background and text colours are used exactly as the caller passes them.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.LocalCoreUiTypography
import com.norvezo.ui.theme.semantics.debugSemantics

/**
 * iconRes must be a drawable resource id that painterResource can load, and label is the only text
 * shown.
 */
@Composable
fun TileIconChipContent(
    semantics: SemanticsPropertyReceiver.() -> Unit,
    onClick: () -> Unit,
    backgroundColor: Color,
    selected: Boolean,
    enabled: Boolean,
    iconRes: Int,
    label: String,
    textColor: Color,
) {
    // semantics and clickable come before background and size, so the click area and semantics
    // bounds cover the same 96×84 or 82×84 dp box the background fills.
    val modifier =
        Modifier
            .debugSemantics(semantics)
            .clickable(onClick = onClick)
            .background(color = backgroundColor)
            .width(if (selected) 96.dp else 82.dp)
            .height(84.dp)
            .padding(0.dp)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val rowModifier =
            Modifier
                .fillMaxWidth()
                .padding(top = 4.dp)
        Row(
            modifier = rowModifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 32 dp icon plus the 4 dp top padding of its row takes 36 of the tile's 84 dp
            // height.
            val iconModifier =
                Modifier
                    .size(size = 32.dp)
            // Both branches load the same painter, and only the colour filter differs.
            if (enabled) {
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = iconModifier,
                    contentScale = ContentScale.Fit,
                )
            } else {
                // Desaturate the icon and fade its alpha to a quarter when disabled
                val saturationMatrix = ColorFilter.colorMatrix(
                    ColorMatrix().also { matrix ->
                        matrix.setToSaturation(0.1f)
                        // This entry must be written after setToSaturation, since that call resets
                        // the whole matrix, including the alpha entry, before setting the
                        // saturation values.
                        matrix[3, 3] = 0.25f
                    },
                )
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = iconModifier,
                    contentScale = ContentScale.Fit,
                    colorFilter = saturationMatrix,
                )
            }
        }
        // Below the icon row 84 − 36 = 48 dp remain, and after 6 dp of vertical padding on each
        // side 36 dp are left for text, room for two 16 sp lines at the default font scale.
        val unbound =
            Modifier
                .padding(
                    horizontal = 4.dp,
                    vertical = 6.dp,
                ).fillMaxWidth()
        Row(
            modifier = unbound,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only fontSize is read from chipSmallTextStyle, and the rest of that style is not
            // applied because no style argument is passed. The fixed 16 sp lineHeight keeps line
            // spacing the same whatever that font size is.
            Text(
                text = label,
                color = textColor,
                fontSize = LocalCoreUiTypography.current.chipSmallTextStyle.fontSize,
                textAlign = TextAlign.Center,
                lineHeight = 16.sp,
                overflow = TextOverflow.Ellipsis,
                softWrap = true,
            )
        }
    }
}
