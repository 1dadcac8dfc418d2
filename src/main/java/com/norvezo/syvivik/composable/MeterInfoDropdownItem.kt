/*
 * Draws one FieldInfo as a padded, vertically centered row holding a single text line of the form
 * "title:  value". The title and its colon are set in light weight and the value in normal weight,
 * in the theme's onPrimary color. The styled string is remembered, so recomposition reuses it
 * until the title or value changes.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.syvivik.model.FieldInfo
import com.norvezo.ui.primitives.CoreText

class MeterInfoDropdownItem(val info: FieldInfo) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // The row may be up to 1000dp wide, but the text inside is capped at 680dp, so the text
        // takes at most 680dp of it.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier =
                Modifier
                    .padding(10.dp)
                    .widthIn(max = 1000.dp)
        ) {
            val value = info.value
            // Rebuilt only when title or value changes. For title "Serial" and value "A1" the line is
            // "Serial:  A1" and titleEnd is 7, so "Serial:" is light and "  A1" is normal.
            val text =
                remember(info.title, value) {
                    val line = "${info.title}:  ${info.value}"
                    // The title span also covers the colon that follows it
                    val titleEnd = info.title.length + 1
                    buildAnnotatedString {
                        // The two spans meet at titleEnd without overlapping and together cover
                        // the whole line, so each character gets exactly one weight; an empty
                        // title gives titleEnd 1, so only the colon is light.
                        append(line)
                        addStyle(
                            SpanStyle(fontWeight = FontWeight.Light),
                            0,
                            titleEnd
                        )
                        addStyle(
                            SpanStyle(fontWeight = FontWeight.Normal),
                            titleEnd,
                            line.length
                        )
                    }
                }

            CoreText.MediumBodyText(
                text,
                Modifier.widthIn(max = 680.dp),
                MaterialTheme.colorScheme.onPrimary
            )
        }
    }
}
