/*
 * Lays out one tooltip line as an optional icon followed by 16sp text, both in the tooltip message
 * colour and centred vertically in a left-aligned row.
 */
package com.norvezo.reader.screens.progresstracking

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvezo.reader.R

class TooltipIconRow(
    private val icon: VectorPainter?,
    private val text: String
) {
    @Composable
    operator fun invoke() {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // When icon is null no Icon is emitted, so the text starts at the row's left edge.
            icon?.let {
                // Padding comes after size, so the 8dp end gap sits inside the 24dp box and
                // narrows the drawn icon instead of adding outer space; the null
                // contentDescription leaves screen readers with only the text.
                Icon(
                    painter = it,
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .padding(end = 8.dp),
                    tint = colorResource(R.color.colorTooltipMessageText)
                )
            }
            Text(
                text = text,
                fontSize = 16.sp,
                style = TextStyle(color = colorResource(R.color.colorTooltipMessageText))
            )
        }
    }
}
