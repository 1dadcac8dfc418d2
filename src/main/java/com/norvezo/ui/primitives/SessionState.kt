/*
 * Draws a clickable chip: a 30dp-high column with a colored background holding one label that may
 * wrap to two lines. All appearance and behavior come from the constructor values, and each invoke
 * call composes the chip once with them.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norvezo.ui.theme.semantics.debugSemantics
import theme.LocalCoreUiTypography

class SessionState(
    private val onValueChange: (String) -> Unit,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val backgroundColor: Color,
    private val label: String,
    private val textColor: Color
) {
    /**
     * Modifiers apply in order, so the 3dp side padding comes after the background and sits inside
     * the colored, clickable 30dp area; when enabled is false the chip ignores clicks.
     */
    @Composable
    operator fun invoke(
    ) = Column(
        modifier = Modifier.debugSemantics(content = onValueChange).testTag("CHIP").clickable(
                enabled, onClick = onClick
            ).background(backgroundColor).height(30.dp)
            .padding(start = 3.dp, end = 3.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
        ) {
            // The 40dp minimum width keeps short labels from shrinking the chip, and only the font
            // size is taken from the theme's chip text style.
            Text(
                label,
                Modifier.align(Alignment.CenterVertically).padding(start = 4.dp, end = 2.dp)
                    .widthIn(
                        min = 40.dp
                    ),
                color = textColor,
                fontSize = LocalCoreUiTypography.current.chipSmallTextStyle.fontSize,
                textAlign = TextAlign.Center,
                softWrap = true,
                maxLines = 2,
            )
        }
    }
}
