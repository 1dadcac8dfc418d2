/*
 * Renders a list of historical read entries as stacked label and value rows, with every value
 * aligned on one shared start offset. ReadHistoryList first gets a ReadHistoryLayout from
 * rememberReadHistoryLayout, which measures the label widths and each comment's width against the
 * screen width. It then emits one ReadHistoryItem per read, passing the shared guideline and that
 * read's wrap flag by list index. Each item is a ConstraintLayout whose two consumption rows
 * appear only for reads that display consumption and are not skipped, and the divider position
 * follows that choice. The formatting helpers turn read fields into localized strings.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.norvezo.domain.ImmutableIntArray
import com.norvezo.domain.utils.IntUtils
import com.norvezo.ui.theme.semantics.debugSemantics
import com.norvezo.reader.R.drawable
import com.norvezo.syvivik.domain.formdata.HistoricalReadData
import app.ids.StringIds
import theme.CoreUiTypography
import theme.LocalCoreUiTypography

/**
 * valueStartGuideline is the horizontal offset where every value text starts.
 * commentsStartOnNewLine holds one entry per read, in list order: 1 when that read's comment goes
 * below its label and 0 when it sits beside it.
 */
data class ReadHistoryLayout(
    val valueStartGuideline: Dp,
    val commentsStartOnNewLine: ImmutableIntArray,
)

object HistoricalReads {

    /**
     * Every text is measured in the title style, so use this only for labels; comments are
     * measured separately with the value style. The result is in pixels.
     */
    private fun TextMeasurer.measureTextWidth(textStyle: CoreUiTypography, text: String): Int {
        return measure(text = text, style = textStyle.readHistoryItemTitle).size.width
    }

    /**
     * Expensive function so avoid calling it unnecessarily
     *
     * It will return information that is used to position elements in the read history
     */
    @Composable
    private inline fun rememberReadHistoryLayout(
        readList: List<HistoricalReadData>,
    ): ReadHistoryLayout {
        // stringResource cannot be called inside the remember block, so the strings are read here
        // and passed in as keys; a changed translation then triggers a recompute.
        val indexTitle = stringResource(StringIds.historical_reads_index_title)
        val readerTitle = stringResource(StringIds.historical_reads_reader_title)
        // The ":" suffix matches the label text built in ReadHistoryItem, so the measured width
        // equals the drawn width.
        val commentTitle = stringResource(StringIds.comment) + ":"
        val displayConsumption = stringResource(StringIds.historical_reads_consumption_title)
        val displayConsumptionDaily =
            stringResource(StringIds.historical_reads_daily_consumption_title)

        val typography = LocalCoreUiTypography.current
        val textMeasurer = rememberTextMeasurer()

        val density = LocalDensity.current
        // Pixel widths measured below are converted through density before they are compared with
        // this dp value.
        val screenWidth = LocalConfiguration.current.screenWidthDp.dp

        // Every input that affects a measurement is a key, so the costly measuring reruns only
        // when one of them changes.
        val result = remember(
            readList,
            indexTitle,
            readerTitle,
            commentTitle,
            displayConsumption,
            displayConsumptionDaily,
            typography,
            textMeasurer,
            density,
            screenWidth,
        ) {
            // This is a var because it is reset to 0 below when every comment wraps.
            var commentTitleSize = with(textMeasurer) {
                measureTextWidth(typography, commentTitle)
            }

            // One slot per read; a new IntArray is zero-filled, meaning "beside the label" until
            // it is set.
            val commentsStartOnNewLine = IntArray(readList.size)

            readList.forEachIndexed { index, historicalRead ->
                val commentWidth = with(textMeasurer) {
                    // A null comment is measured as an empty string, which is the same text
                    // ReadHistoryItem draws for it.
                    measure(
                        text = historicalRead.comment.orEmpty(),
                        style = typography.readHistoryItemValue
                    ).size.width
                }
                val commentWidthDp = with(density) {
                    // Label width plus comment width, summed in pixels and then converted, so this
                    // is the space the comment would need beside its label.
                    commentTitleSize.plus(commentWidth).toDp()
                }
                // For example, on a 360dp screen an 80dp label plus a 270dp comment needs 350dp,
                // and 350 + 20 = 370 > 360, so that comment wraps below its label.
                val startsOnNewLine = commentWidthDp + 20.dp > screenWidth
                commentsStartOnNewLine[index] = if (startsOnNewLine) 1 else 0
            }

            // The comment title only counts towards the label width when some comment sits beside it
            if (commentsStartOnNewLine.all { it == 1 }) {
                // Once every comment sits below its label, the comment label no longer pushes the
                // values right. For an empty list all() is true, so the width is dropped here too.
                commentTitleSize = 0
            }

            // Consumption labels count only when some read shows consumption and is not skipped,
            // which is the same test ReadHistoryItem uses to draw those rows. Otherwise an unused
            // long label would widen the gap for every item.
            val valueStartGuideline = when {
                readList.any { it.isDisplayConsumption && !it.skip } -> IntUtils.maxOfNonEmptyOrZero(
                    with(textMeasurer) { measureTextWidth(typography, indexTitle) },
                    with(textMeasurer) { measureTextWidth(typography, readerTitle) },
                    commentTitleSize,
                    with(textMeasurer) { measureTextWidth(typography, displayConsumption) },
                    with(textMeasurer) { measureTextWidth(typography, displayConsumptionDaily) },
                )
                else -> IntUtils.maxOfNonEmptyOrZero(
                    with(textMeasurer) { measureTextWidth(typography, indexTitle) },
                    with(textMeasurer) { measureTextWidth(typography, readerTitle) },
                    commentTitleSize,
                )
            }
            // The pixel width becomes dp plus a 20dp gap. For example, a widest label of 200px at
            // density 2 gives 100dp + 20dp = 120dp.
            ReadHistoryLayout(
                valueStartGuideline = with(density) { valueStartGuideline.toDp() + 20.dp },
                commentsStartOnNewLine = ImmutableIntArray.build(commentsStartOnNewLine, false),
            )
        }
        return result
    }

    @Composable
    fun ReadHistoryList(
        historicalReads: List<HistoricalReadData>,
    ) {
        // Computed once for the whole list, so every item shares the same guideline.
        val listPositions = rememberReadHistoryLayout(historicalReads)
        // The array was sized from this same list, so each index here has a matching wrap flag.
        historicalReads.forEachIndexed { index, historicalRead ->
            ReadHistoryItem(
                historicalRead = historicalRead,
                isLast = index == historicalReads.lastIndex,
                valueStartGuideline = listPositions.valueStartGuideline,
                startsOnNewLine = listPositions.commentsStartOnNewLine.get(index) > 0,
                debugSemanticsFunction = { contentDescription = historicalReads[index].toString() },
            )
        }
    }

    /**
     * Draws one read. The semantics lambda is noinline because it is passed on to a modifier
     * rather than called inline.
     */
    @Composable
    inline fun ReadHistoryItem(
        historicalRead: HistoricalReadData,
        isLast: Boolean,
        valueStartGuideline: Dp,
        startsOnNewLine: Boolean,
        noinline debugSemanticsFunction: SemanticsPropertyReceiver.() -> Unit,
    ) {
        val coreUiTypography = LocalCoreUiTypography.current
        // This must stay in step with the consumption test in rememberReadHistoryLayout, or the
        // guideline will not fit the labels that are actually drawn.
        val isDisplayConsumptionPerRead =
            historicalRead.isDisplayConsumption && !historicalRead.skip

        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 15.dp)
                .debugSemantics(debugSemanticsFunction)
        ) {
            // All references are created even when the consumption rows are left out; any unused
            // reference simply has no composable bound to it.
            val (
                indexLabel,
                indexValue,
                commentLabel,
                commentValue,
                consumptionLabel,
                consumptionValue,
                consumptionDailyLabel,
                consumptionDailyValue,
                divider,
            ) = createRefs()
            // A vertical guideline at the shared offset. Value texts link their start to it, so
            // the value columns line up across all items.
            val valueStart = createGuidelineFromStart(valueStartGuideline)

            Text(
                text = stringResource(StringIds.historical_reads_index_title),
                style = coreUiTypography.readHistoryItemTitle,
                modifier = Modifier.constrainAs(indexLabel) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
            )

            Text(
                text = formattedIndex(historicalRead),
                style = coreUiTypography.readHistoryItemValue,
                modifier = Modifier.constrainAs(indexValue) {
                    top.linkTo(indexLabel.top)
                    start.linkTo(valueStart)
                },
            )

            Text(
                text = stringResource(StringIds.comment) + ":",
                style = coreUiTypography.readHistoryItemTitle,
                modifier = Modifier.constrainAs(commentLabel) {
                    // The comment row hangs below the index label with a 5dp gap.
                    top.linkTo(indexLabel.bottom, margin = 5.dp)
                    start.linkTo(parent.start)
                },
            )

            Text(
                text = historicalRead.comment.orEmpty(),
                style = coreUiTypography.readHistoryItemValue,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (!startsOnNewLine) {
                    1
                } else {
                    3
                },
                modifier = Modifier.constrainAs(commentValue) {
                    // When wrapped, the comment starts at the parent's left edge and uses the full
                    // width. Otherwise it shares the label's top and starts at the guideline.
                    if (startsOnNewLine) {
                        top.linkTo(commentLabel.bottom)
                        start.linkTo(parent.start)
                    } else {
                        top.linkTo(commentLabel.top)
                        start.linkTo(valueStart)
                    }
                    end.linkTo(parent.end)
                    // Bounding the width between the start link and the parent end is what lets
                    // the ellipsis apply instead of the text overflowing.
                    width = Dimension.fillToConstraints
                },
            )

            if (isDisplayConsumptionPerRead) {
                Text(
                    text = stringResource(StringIds.historical_reads_consumption_title),
                    style = coreUiTypography.readHistoryItemTitle,
                    modifier = Modifier.constrainAs(consumptionLabel) {
                        // The first consumption row chains off the bottom of the comment, so it
                        // moves down when the comment wraps onto extra lines.
                        top.linkTo(commentValue.bottom, margin = 5.dp)
                        start.linkTo(parent.start)
                    },
                )

                Text(
                    text = formattedConsumption(historicalRead),
                    style = coreUiTypography.readHistoryItemValue,
                    modifier = Modifier.constrainAs(consumptionValue) {
                        top.linkTo(consumptionLabel.top)
                        start.linkTo(valueStart)
                    },
                )

                Text(
                    text = stringResource(StringIds.historical_reads_daily_consumption_title),
                    style = coreUiTypography.readHistoryItemTitle,
                    modifier = Modifier.constrainAs(consumptionDailyLabel) {
                        top.linkTo(consumptionLabel.bottom, margin = 5.dp)
                        start.linkTo(parent.start)
                    },
                )

                Text(
                    text = formattedDailyConsumption(historicalRead),
                    style = coreUiTypography.readHistoryItemValue,
                    modifier = Modifier.constrainAs(consumptionDailyValue) {
                        top.linkTo(consumptionDailyLabel.top)
                        start.linkTo(valueStart)
                    },
                )
            }

            Image(
                painter = painterResource(drawable.divider_gradient),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
                modifier = Modifier
                    .constrainAs(divider) {
                        // The divider anchors to the lowest row that is drawn: the daily
                        // consumption label when consumption is shown, otherwise the comment.
                        top.linkTo(
                            anchor = if (isDisplayConsumptionPerRead) {
                                consumptionDailyLabel.bottom
                            } else {
                                commentValue.bottom
                            },
                            margin = 5.dp,
                        )
                        width = Dimension.fillToConstraints
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .then(
                        if (isLast) {
                            // On the last item the divider is made fully transparent rather than
                            // removed, so it still takes up space and the last item keeps the same
                            // height as the others.
                            Modifier.alpha(0f)
                        } else {
                            Modifier
                        }
                    )
            )
        }
    }

    @Composable
    fun formattedConsumption(historicalRead: HistoricalReadData): String {
        val consumptionLitres = historicalRead.consumptionLitres
        return when {
            // The litres value is divided by 1000 before formatting, so 2500 becomes 2.5. A null
            // value is formatted as 0.0 instead of being hidden.
            consumptionLitres != null -> {
                stringResource(
                    StringIds.read_consumption_total,
                    historicalRead.unit,
                    (consumptionLitres.toDouble() / 1000.0)
                )
            }
            else -> stringResource(StringIds.read_consumption_total, historicalRead.unit, 0.0)
        }
    }

    @Composable
    fun formattedDailyConsumption(historicalRead: HistoricalReadData): String {
        val dailyConsumption = historicalRead.dailyConsumption
        return when {
            // Unlike the total, the daily value is formatted without scaling; null again falls
            // back to 0.0.
            dailyConsumption != null -> {
                stringResource(
                    StringIds.read_consumption_daily,
                    historicalRead.unit,
                    dailyConsumption.toDouble()
                )
            }
            else -> stringResource(StringIds.read_consumption_daily, historicalRead.unit, 0.0)
        }
    }

    @Composable
    fun formattedIndex(historicalRead: HistoricalReadData): String {
        // A read that is not skipped shows its index with units. A skipped read shows the skip
        // text only when it displays consumption, and an empty string otherwise.
        return when {
            !historicalRead.skip -> stringResource(
                StringIds.index_with_units,
                historicalRead.indexL,
                historicalRead.unit
            )
            historicalRead.isDisplayConsumption -> stringResource(StringIds.skip)
            else -> ""
        }
    }

    @Composable
    fun Int.readSourceType(): Painter {
        // Maps the codes 1, 3 and 2 to their drawables; any other value, including 0 or a negative
        // number, falls back to the photo_failed drawable.
        return when (this) {
            1 -> {
                painterResource(drawable.read_source_reader)
            }

            3 -> {
                painterResource(drawable.read_source_estimated)
            }

            2 -> {
                painterResource(drawable.read_source_customer)
            }

            else -> painterResource(drawable.photo_failed)
        }
    }
}
