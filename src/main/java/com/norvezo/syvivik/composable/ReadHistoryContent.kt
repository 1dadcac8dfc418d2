/*
 * Lays out one historical read entry inside a ConstraintLayout as a two-column grid: titles are
 * pinned to the parent's start, and values are pinned to a guideline placed valueColumnStart from
 * the start. Rows stack downward, with each title's top linked to the bottom of the title above
 * it, and each value aligned against its own title. Three caller flags shape the layout. nonSkip
 * decides whether the consumption rows exist, commentStartsOnNewLine decides where the comment
 * text goes, and lastInList decides whether a dotted divider closes the item. HistoricalReads
 * formats the index and both consumption values.
 */
package com.norvezo.syvivik.composable

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.norvezo.ui.containers.DividerLines
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.debugSemantics
import app.fieldwork.data.HistoricalReadData
import app.ids.StringIds
import theme.CoreUiTypography
import theme.LocalCoreUiColors

/**
 * Content block for a single historical read item.
 *
 * Consumption and daily-consumption rows are only shown when [nonSkip] is true;
 * for skip reads, Reader and Comment rows are chained directly below the Read row.
 */
internal val ReadHistoryContent: @Composable ConstraintLayoutScope.(
    valueColumnStart: Dp,
    historicalRead: HistoricalReadData,
    coreTypography: CoreUiTypography,
    nonSkip: Boolean,
    commentStartsOnNewLine: Boolean,
    lastInList: Boolean,
) -> Unit =
    { valueColumnStart, historicalRead, coreTypography, nonSkip, commentStartsOnNewLine, lastInList ->
        val colors = LocalCoreUiColors.current
        val valueColumnStartGuideline = createGuidelineFromStart(valueColumnStart)

        val (dateTime, readTitle, readValue, consumptionTitle, consumptionValue,
            dailyConsumptionTitle, dailyConsumptionValue, readerTitle, readerValue,
            divider, commentValue, commentTitle,
        ) = createRefs()

        // All row titles are resolved up front, whether or not the consumption rows are shown
        val indexTitle = stringResource(StringIds.historical_reads_index_title)
        val readerTitleText = stringResource(StringIds.historical_reads_reader_title)
        val consumptionTitleText = stringResource(StringIds.historical_reads_consumption_title)
        val dailyConsumptionTitleText = stringResource(StringIds.historical_reads_daily_consumption_title)

        val readDateTime = historicalRead.readDate + " " + historicalRead.readTime

        Text(
            text = readDateTime,
            modifier = Modifier.constrainAs(dateTime) {
                // The date/time text is the root of the vertical chain, and every later row hangs
                // off it directly or indirectly.
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            }.debugSemantics(function = { addSemanticsKey(SemanticsKeys.readHistoryItemDate) }),
            color = colors.detailsIconGray,
            style = coreTypography.readHistoryTitleBold,
        )
        Text(
            text = indexTitle,
            modifier = Modifier.constrainAs(readTitle) {
                // The Read row sits directly under the date with no margin, while each later row
                // is separated by 5.dp.
                top.linkTo(dateTime.bottom)
                start.linkTo(parent.start)
            },
            color = colors.historicalReadsItemTitle,
            style = coreTypography.readHistoryItemTitle,
        )
        Text(
            text = HistoricalReads.formattedIndex(historicalRead),
            modifier = Modifier.constrainAs(readValue) {
                // Linking both top and bottom to the title centres the value vertically on its
                // title line, so a value style of a different height still lines up; the two
                // consumption rows repeat this pattern.
                top.linkTo(readTitle.top)
                start.linkTo(valueColumnStartGuideline)
                bottom.linkTo(readTitle.bottom)
            }.debugSemantics(function = { addSemanticsKey(SemanticsKeys.readHistoryItemIndex) }),
            color = colors.detailsPrimaryBlue,
            style = coreTypography.readHistoryItemValue,
        )

        if (nonSkip) {
            Text(
                text = consumptionTitleText,
                modifier = Modifier.constrainAs(consumptionTitle) {
                    // The consumption rows chain from readTitle rather than readValue, so row
                    // spacing follows the title column.
                    top.linkTo(readTitle.bottom, margin = 5.dp)
                    start.linkTo(parent.start)
                },
                color = colors.historicalReadsItemTitle,
                style = coreTypography.readHistoryItemTitle,
            )
            Text(
                text = HistoricalReads.formattedConsumption(historicalRead),
                modifier = Modifier.constrainAs(consumptionValue) {
                    top.linkTo(consumptionTitle.top)
                    start.linkTo(valueColumnStartGuideline)
                    bottom.linkTo(consumptionTitle.bottom)
                }.debugSemantics(function = { addSemanticsKey(SemanticsKeys.readHistoryItemConsumption) }),
                color = colors.detailsPrimaryBlue,
                fontWeight = FontWeight.Bold,
                style = coreTypography.readHistoryItemValue,
            )
            Text(
                text = dailyConsumptionTitleText,
                modifier = Modifier.constrainAs(dailyConsumptionTitle) {
                    top.linkTo(consumptionTitle.bottom, margin = 5.dp)
                    start.linkTo(parent.start)
                },
                color = colors.historicalReadsItemTitle,
                style = coreTypography.readHistoryItemTitle,
            )
            Text(
                text = HistoricalReads.formattedDailyConsumption(historicalRead),
                modifier = Modifier.constrainAs(dailyConsumptionValue) {
                    top.linkTo(dailyConsumptionTitle.top)
                    start.linkTo(valueColumnStartGuideline)
                    bottom.linkTo(dailyConsumptionTitle.bottom)
                }.debugSemantics(function = { addSemanticsKey(SemanticsKeys.readHistoryItemDailyConsumption) }),
                color = colors.detailsPrimaryBlue,
                fontWeight = FontWeight.Bold,
                style = coreTypography.readHistoryItemValue,
            )
        }

        Text(
            text = readerTitleText,
            modifier = Modifier.constrainAs(readerTitle) {
                // The anchor must be a reference that was actually constrained in this
                // composition, and dailyConsumptionTitle is only placed when nonSkip is true. Skip
                // reads therefore attach the Reader row to readTitle instead.
                top.linkTo((if (nonSkip) dailyConsumptionTitle else readTitle).bottom, margin = 5.dp)
                start.linkTo(parent.start)
            },
            color = colors.historicalReadsItemTitle,
            style = coreTypography.readHistoryItemTitle,
        )
        Text(
            text = historicalRead.readerName,
            modifier = Modifier.constrainAs(readerValue) {
                // Only the top is linked, not the bottom, so a reader name that wraps onto several
                // lines grows downward. fillToConstraints limits its width to the span from the
                // guideline to 20.dp before the parent's end, which forces wrapping instead of
                // overflow.
                top.linkTo(readerTitle.top)
                start.linkTo(valueColumnStartGuideline)
                end.linkTo(parent.end, margin = 20.dp)
                width = Dimension.fillToConstraints
            }.debugSemantics(function = { addSemanticsKey(SemanticsKeys.readHistoryItemReader) }),
            color = colors.detailsPrimaryBlue,
            style = coreTypography.readHistoryItemValue,
        )
        Text(
            text = stringResource(StringIds.comment) + ":",
            modifier = Modifier.constrainAs(commentTitle) {
                // The comment title hangs off readerValue's bottom, not readerTitle's, so a
                // multi-line reader name pushes the comment down instead of overlapping it.
                top.linkTo(readerValue.bottom, margin = 5.dp)
                start.linkTo(parent.start)
            },
            color = colors.historicalReadsItemTitle,
            style = coreTypography.readHistoryItemTitle,
        )
        Text(
            text = historicalRead.comment ?: "",
            modifier = Modifier.constrainAs(commentValue) {
                // When true, the comment text starts under its title at the parent's start, which
                // gives it nearly the full width; otherwise it sits beside the title in the value
                // column. A null comment renders as an empty Text, which still gives the divider a
                // reference to attach to.
                if (commentStartsOnNewLine) {
                    top.linkTo(commentTitle.bottom)
                    start.linkTo(parent.start)
                } else {
                    top.linkTo(commentTitle.top)
                    start.linkTo(valueColumnStartGuideline)
                }
                // Both placements share this end constraint, so the comment's width always runs
                // from its chosen start to 20.dp before the parent's end, and long text wraps.
                end.linkTo(parent.end, margin = 20.dp)
                width = Dimension.fillToConstraints
            },
            color = colors.detailsPrimaryBlue,
            style = coreTypography.readHistoryItemValue,
        )

        if (!lastInList) {
            // The divider is attached below commentValue, the lowest element in either comment
            // placement, so it clears multi-line comments. It is omitted for the last item so the
            // list does not end with a trailing separator.
            DividerLines.DottedLine(Modifier.constrainAs(divider) {
                top.linkTo(commentValue.bottom, margin = 5.dp)
                start.linkTo(parent.start)
            })
        }
    }
