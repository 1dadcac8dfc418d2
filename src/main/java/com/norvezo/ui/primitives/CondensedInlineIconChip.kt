/*
 * Draws a compact tappable chip: a column with a background colour and a minimum height of 32dp
 * holds one row with an optional 22dp image followed by up to two lines of text. The click handler
 * is attached before the background and the padding, so the whole padded area responds to taps.
 * Colours, enabled state and the click action all come from the caller, and the text style comes
 * from the theme typography.
 */
package com.norvezo.ui.primitives

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norvezo.ui.theme.semantics.debugSemantics
import theme.LocalCoreUiTypography

@Composable
fun CondensedInlineIconChip(
    text: String,
    @DrawableRes iconRes: Int? = null,
    textColor: Color,
    backgroundColor: Color,
    enabled: Boolean,
    semanticsBlock: SemanticsBlock,
    onClick: ActionCallback
) {
    Column(
        modifier = Modifier
            .debugSemantics(remember(semanticsBlock) { { semanticsBlock() } })
            .testTag("CHIP")
            .clickable(enabled = enabled, onClick = onClick)
            .background(backgroundColor)
            .heightIn(min = 32.dp)
            .padding(6.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The row is never narrower than 60dp, and Arrangement.Center centres the icon and text
        // within that width when they are shorter.
        Row(
            modifier = Modifier
                .widthIn(min = 60.dp, max = 800.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When iconRes is null, no image is laid out and only the text sits in the row.
            if (iconRes != null) {
                Image(
                    modifier = Modifier.size(22.dp),
                    painter = painterResource(iconRes),
                    contentDescription = null
                )
            }

            val typography = LocalCoreUiTypography.current
            // The text wraps onto at most two lines and keeps 4dp of space on its start side and
            // 3dp on its end side.
            Text(
                text = text,
                modifier = Modifier.padding(start = 4.dp, end = 3.dp),
                color = textColor,
                maxLines = 2,
                style = typography.chipSmallTextStyle,
            )
        }
    }
}
