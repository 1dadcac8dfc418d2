/*
 * Renders a compact chip as a callable composable: the constructor only stores its arguments, and
 * each invoke call draws them. The outer column carries the caller's semantics callback, a fixed
 * test tag, the click handler and the background. It holds one row with an optional icon followed
 * by up to two lines of text in the theme's small chip text style.
 */
package com.norvezo.ui.primitives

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.dp
import com.norvezo.ui.theme.semantics.debugSemantics
import theme.LocalCoreUiTypography

class MeterUnit2(callback: SemanticsPropertyReceiver.() -> Unit,
                 isEnabled: Boolean,
                 onClick: () -> Unit,
                 backgroundColor: Color,
                 icon: Int?,
                 text: String,
                 textColor: Color) : @Composable () -> Unit {
    private val callback: SemanticsPropertyReceiver.() -> Unit
    private val enabled: Boolean
    private val onClick: () -> Unit
    private val backgroundColor: Color
    /**
     * Drawable resource id for the leading image; null leaves the row with text only.
     */
    private val icon: Int?
    private val text: String
    private val textColor: Color

    init {
        this.callback = callback
        enabled = isEnabled
        this.onClick = onClick
        this.backgroundColor = backgroundColor
        this.icon = icon
        this.text = text
        this.textColor = textColor
    }

    @Composable
    override fun invoke() {
        val typography = LocalCoreUiTypography.current

        // Modifier order matters here. Click handling wraps the background and padding, so the
        // whole colored area, including its 6dp inset, is tappable. The heightIn call keeps the
        // chip at least 32dp tall even for a single short line.
        Column(
            modifier = Modifier.debugSemantics(properties = { callback(this) }).testTag("CHIP")
                .clickable(enabled = enabled, onClick = onClick)
                .background(backgroundColor)
                .heightIn(min = 32.dp)
                .padding(6.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Row width is kept between 60dp and 800dp, so even a short label yields a chip at
            // least 60dp wide plus padding.
            Row(
                modifier = Modifier.widthIn(min = 60.dp, max = 800.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                icon?.let { drawable ->
                    val painter = painterResource(id = drawable)

                    // A null content description leaves the icon out of accessibility output, so
                    // only the text describes the chip.
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier.size(22.dp)
                    )
                }

                Text(
                    text = text,
                    modifier = Modifier.padding(start = 4.dp, end = 3.dp),
                    color = textColor,
                    maxLines = 2,
                    style = typography.chipSmallTextStyle
                )
            }
        }
    }
}
