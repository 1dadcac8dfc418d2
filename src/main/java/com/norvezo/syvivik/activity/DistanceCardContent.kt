/*
 * Renders a distance as one centred Compose text. Values of 1000 or more show in kilometres with
 * two decimals, and smaller values show in whole metres. The unit follows in a lighter span, and
 * the meter's comment goes on a new line when it is not empty. The caller owns two states:
 * expanded decides whether the text is cut to two lines, and each text layout result is written
 * back into onClick.
 */
package com.norvezo.syvivik.activity

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.MutableState
import com.norvezo.domain.MeterInfo
import theme.LocalCoreUiTypography
import java.math.RoundingMode
import java.text.NumberFormat

class DistanceCardContent(
    private val distance: Double,
    private val fillSpace: Boolean,
    private val expanded: MutableState<Boolean>,
    private val meterInfo: MeterInfo?,
    private val onClick: MutableState<TextLayoutResult?>
) {

    @Composable
    operator fun ColumnScope.invoke() {

        // Both formatters use the default locale for separators and round up rather than to the
        // nearest value. They have no keys, so they are built once while this call stays in the
        // composition.
        val kilometreFormat = remember {
            NumberFormat.getNumberInstance().apply {
                maximumFractionDigits = 2
                minimumFractionDigits = 2
                roundingMode = RoundingMode.UP
            }
        }
        val metreFormat = remember {
            NumberFormat.getNumberInstance().apply {
                maximumFractionDigits = 0
                roundingMode = RoundingMode.UP
            }
        }

        // This is recomputed only when distance changes. For example, 1234.1 becomes 1.2341 km,
        // which rounds up to "1.24", and 12.3 gives "13" metres (digits as in a US-English
        // locale).
        val text = remember(distance) {
            if(distance >= 1000) {
                kilometreFormat.format(distance / 1000.0) // km
            } else {
                metreFormat.format(distance) // m
            }
        }

        // This uses the same 1000 threshold as text, so the number and its unit always agree.
        val unit = remember(distance) {
            if(distance >= 1000) {
                "km"
            } else {
                "m"
            }
        }

        // With fillSpace the row takes the full height and the text the full width; otherwise both
        // wrap their content.
        Row(
            modifier = Modifier
                .then(if (fillSpace) Modifier.fillMaxHeight() else Modifier)
                .padding(horizontal = 10.dp, vertical = 5.dp)
            ,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {

            val typography = LocalCoreUiTypography.current

            val finalText = buildAnnotatedString {
                withStyle(typography.semiBoldTextSpan) {
                    append(text)
                }
                withStyle(typography.lightTextSpan) {
                    append(" $unit")
                }

                // A null meterInfo, a null comment or an empty comment all skip this block, so no
                // trailing newline is added.
                if(!meterInfo?.meterComment.isNullOrEmpty()) {
                    append('\n')

                    withStyle(typography.lightTextSpan) {
                        append(meterInfo.meterComment)
                    }
                }
            }

            // softWrap is false, so lines break only at the explicit newline. Text past two lines,
            // or past the width, ends in an ellipsis unless expanded is true.
            Text(
                text = finalText,
                modifier = Modifier.then(if (fillSpace) Modifier.fillMaxWidth() else Modifier),
                color = MaterialTheme.colorScheme.primary,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = if (expanded.value) { Int.MAX_VALUE } else { 2 },
                onTextLayout = {
                    onClick.value = it
                }
            )
        }
    }
}
