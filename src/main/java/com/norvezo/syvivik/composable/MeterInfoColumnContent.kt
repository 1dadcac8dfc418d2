/*
 * Draws one top-of-form meter entry in one of two layouts, chosen by variant. Variant 0 places an
 * info image, a row spacer and a label showing the entry's value. Any other variant draws a padded
 * row holding one text, with the title in light weight and the value in normal weight.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.norvezo.ui.containers.Space
import com.norvezo.ui.primitives.CoreText
import com.norvezo.ui.primitives.Labels
import app.fieldwork.data.DynamicTopOfFormInfo

class MeterInfoColumnContent(
    private val item: DynamicTopOfFormInfo,
    private val variant: Int
) {
    @Composable
    operator fun invoke(scope: Any?) {
        // Only 0 picks the image layout. Every other integer, negatives included, falls to the row
        // layout.
        when (variant) {
            0 -> {
                MeterInfo2.InfoImage(item)
                Space.RowSpace()
                Labels.MeterInfoLabel(item.value, 1)
            }

            else -> {
                // The row is capped at 1000dp wide, and the text inside it is capped at 680dp.
                Row(
                    modifier = Modifier.padding(10.dp).widthIn(max = 1000.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Title is drawn light, value normal weight
                    val contentMessage = remember(item.title, item.value) {
                        // The remember is keyed on title and value, so the string is rebuilt only
                        // when one of them changes. For example, title "Serial" and value "A1"
                        // give "Serial:  A1", which is 11 characters.
                        val text = item.title + ":  " + item.value
                        // The light range ends at title.length + 1, so it covers the title and the
                        // colon (indices 0–6 for "Serial:"). The normal range covers the two
                        // spaces and the value (7–11).
                        AnnotatedString(
                            text,
                            listOf(
                                AnnotatedString.Range(
                                    SpanStyle(fontWeight = FontWeight.Light),
                                    0,
                                    item.title.length + 1
                                ),
                                AnnotatedString.Range(
                                    SpanStyle(fontWeight = FontWeight.Normal),
                                    item.title.length + 1,
                                    text.length
                                )
                            )
                        )
                    }
                    // The text is drawn in onPrimary, so it is meant to sit on a primary-colored
                    // background.
                    CoreText.MediumBodyText(
                        contentMessage,
                        Modifier.widthIn(max = 680.dp),
                        MaterialTheme.colorScheme.onPrimary
                    )
                }
            }
        }
    }
}
