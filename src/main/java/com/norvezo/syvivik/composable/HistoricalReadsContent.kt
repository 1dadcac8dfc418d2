/*
 * Builds the composable content for one historical read entry inside a ConstraintLayout scope. The
 * date and time sit at the right edge, and title/value rows stack on the left: the index, then the
 * consumption and daily consumption (only when nonSkip is true), then the reader and the comment.
 * Every value starts at a guideline valueColumnStart from the left edge. On each run the content
 * marks contentTracker, moves compositionSource out of Unknown, resets the scope and creates its
 * refs before emitting texts. After composition, a SideEffect hands the scope, both guideline
 * states and the update channel to historicalReadsSideEffect.
 */
package com.norvezo.syvivik.composable

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.T0_2
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import app.fieldwork.data.HistoricalReadData
import app.ids.StringIds
import com.norvezo.ui.containers.DividerLines
import com.norvezo.ui.theme.semantics.debugSemantics
import kotlinx.coroutines.channels.Channel
import theme.CoreUiTypography
import theme.LocalCoreUiColors

/**
 * Nothing here runs until the returned lambda is invoked during composition, and every argument is
 * captured by it, so each recomposition rebuilds all constraints from the same inputs.
 */
fun historicalReadsContent(
    contentTracker: MutableState<Unit?>,
    compositionSource: T0_2<CompositionSource>,
    scope: ConstraintLayoutScope,
    constraintLayoutUpdates: Channel<*>,
    startGuideline: MutableState<*>,
    endGuideline: MutableState<*>,
    valueColumnStart: Dp,
    historicalRead: HistoricalReadData,
    coreTypography: CoreUiTypography,
    nonSkip: Boolean,
    commentStartsOnNewLine: Boolean,
    lastInList: Boolean,

    ): @Composable () -> Unit =
    {
        contentTracker.value = Unit
        if (compositionSource.value === CompositionSource.Unknown) {
            // The source only changes when it is still Unknown, so the first composition sets
            // Content and any value set elsewhere is left as it is.
            compositionSource.value = CompositionSource.Content
        }
        scope.reset()
        with(scope) {
            // Twelve refs are taken from the scope after reset(). The naming is uneven:
            // consumptionLabel and dailyConsumptionLabel hold titles while their ...Ref partners
            // hold values, and readerLabelRef is the reader title while readerLabel is the reader
            // name. The consumption refs and divider get no composable when nonSkip is false or
            // lastInList is true.
            val (dateLabelRef,
                indexLabelRef,
                indexValueRef,
                consumptionLabel,
                consumptionLabelRef,
                dailyConsumptionLabel,
                dailyConsumptionLabelRef,
                readerLabelRef,
                readerLabel,
                divider,
                commentValue,
                commentLabel) = createRefs()
            // A CompositionLocal can only be read during composition, so the colors are looked up
            // inside the lambda rather than passed in.
            val coreUiColors = LocalCoreUiColors.current

            // ------- GUIDELINES -------

            val valueColumnStartGuideline = createGuidelineFromStart(valueColumnStart)

            // ------- CONTENT ITEMS DEFINITION AND CONSTRAINTS -------

            // TITLES

            val indexTitle = stringResource(StringIds.historical_reads_index_title)
            // Titles are resolved with stringResource on every composition, so they follow the
            // current resources.
            val readerTitle = stringResource(StringIds.historical_reads_reader_title)
            val consumptionTitle = stringResource(StringIds.historical_reads_consumption_title)
            val dailyConsumptionTitle = stringResource(StringIds.historical_reads_daily_consumption_title)

            // DATE + TIME

            val dateAndTime = "${historicalRead.readDate} ${historicalRead.readTime}"
            // The date text is readDate and readTime joined by one space, drawn in the gray detail
            // color with the bold title style.
            val textColor = coreUiColors.detailsIconGray
            val textStyle = coreTypography.readHistoryTitleBold
            Text(
                dateAndTime,
                modifier = Modifier
                    .constrainAs(dateLabelRef) {
                        // With both top and bottom linked to the parent, default bias centers the
                        // date vertically across the whole entry, and the end link pins it to the
                        // right edge.
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)

                        end.linkTo(parent.end)
                    }
                    .debugSemantics { testTag = "historicalReadDateTime" },
                color = textColor,
                style = textStyle,
            )

            // INDEX TITLE + VALUE

            val textColorHighlighted = coreUiColors.historicalReadsItemTitle
            val textStyleHighlighted = coreTypography.readHistoryItemTitle
            Text(
                indexTitle,
                modifier = Modifier
                    .constrainAs(indexLabelRef) {
                        // Both edges follow the date, so the index title is centered on the date's
                        // line even when the two styles differ in height.
                        top.linkTo(dateLabelRef.top)
                        bottom.linkTo(dateLabelRef.bottom)

                        start.linkTo(parent.start)
                    },
                color = textColorHighlighted,
                style = textStyleHighlighted,
            )
            val formattedIndexValue = HistoricalReads.formattedIndex(historicalRead)
            val textColorValue = coreUiColors.detailsPrimaryBlue
            val textStyleValue = coreTypography.readHistoryItemValue
            Text(
                formattedIndexValue,
                modifier = Modifier
                    .constrainAs(indexValueRef) {
                        // Values start at valueColumnStart from the left edge. With
                        // fillToConstraints they take the width left up to the date, so a
                        // long value wraps instead of running under the date.
                        start.linkTo(valueColumnStartGuideline)
                        end.linkTo(dateLabelRef.start)

                        width = Dimension.fillToConstraints
                        // Only the top is linked, so the value lines up with the title's top and a
                        // wrapped value grows downwards.
                        top.linkTo(indexLabelRef.top)
                    }.debugSemantics { testTag = "historicalReadIndex" },
                color = textColorValue,
                style = textStyleValue,
            )

            // CONSUMPTION TITLE + VALUE (only for NonSkip)

            if (nonSkip) {
                // Each row is placed below the previous row's title, not below its value.
                Text(
                    consumptionTitle,
                    modifier = Modifier
                        .constrainAs(consumptionLabel) {
                            // Linked both below the index title and to the parent bottom, this
                            // title sits where the default bias puts it within that span.
                            top.linkTo(indexLabelRef.bottom)
                            bottom.linkTo(parent.bottom)

                            start.linkTo(parent.start)
                        },
                    color = coreUiColors.historicalReadsItemTitle,
                    style = coreTypography.readHistoryItemTitle,
                )
                val formattedConsumptionValue = HistoricalReads.formattedConsumption(historicalRead)
                Text(
                    formattedConsumptionValue,
                    modifier = Modifier
                        .constrainAs(consumptionLabelRef) {
                            start.linkTo(valueColumnStartGuideline)

                            // Unlike the index value, this value runs to the parent's end rather
                            // than stopping at the date's start.
                            width = Dimension.fillToConstraints
                            end.linkTo(parent.end)
                            top.linkTo(consumptionLabel.top)
                        }.debugSemantics { testTag = "historicalReadConsumption" },
                    color = coreUiColors.detailsPrimaryBlue,
                    style = coreTypography.readHistoryItemValue,
                    fontWeight = FontWeight.Bold, // usually "normal" font, except this one
                )

                // DAILY CONSUMPTION TITLE + VALUE

                Text(
                    dailyConsumptionTitle,
                    modifier = Modifier
                        .constrainAs(dailyConsumptionLabel) {
                            // The daily consumption row chains from the consumption title, so both
                            // rows exist only together under nonSkip.
                            top.linkTo(consumptionLabel.bottom)
                            bottom.linkTo(parent.bottom)

                            start.linkTo(parent.start)
                        },
                    color = coreUiColors.historicalReadsItemTitle,
                    style = coreTypography.readHistoryItemTitle,
                )
                val formattedDailyConsumptionValue = HistoricalReads.formattedDailyConsumption(historicalRead)
                Text(
                    formattedDailyConsumptionValue,
                    modifier = Modifier
                        .constrainAs(dailyConsumptionLabelRef) {
                            // Top and bottom both follow the title, so this value is centered on
                            // it, whereas the consumption value above is aligned only by its top.
                            top.linkTo(dailyConsumptionLabel.top)
                            bottom.linkTo(dailyConsumptionLabel.bottom)

                            start.linkTo(valueColumnStartGuideline)

                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                        }.debugSemantics { testTag = "historicalReadDailyConsumption" },
                    color = coreUiColors.detailsPrimaryBlue,
                    style = coreTypography.readHistoryItemValue,
                    fontWeight = FontWeight.Bold, // usually "normal" font, except this one
                )
            }

            // READER NAME TITLE + VALUE

            Text(
                readerTitle,
                modifier = Modifier
                    .constrainAs(readerLabelRef) {
                        // below the daily consumption row for non-skip reads, else below the index row
                        if (nonSkip) {
                            // dailyConsumptionLabel is only given a composable inside the nonSkip
                            // block, so this link is used only in that case.
                            top.linkTo(dailyConsumptionLabel.bottom)
                        } else {
                            top.linkTo(indexLabelRef.bottom)
                        }
                        bottom.linkTo(parent.bottom)

                        start.linkTo(parent.start)
                    },
                color = coreUiColors.historicalReadsItemTitle,
                style = coreTypography.readHistoryItemTitle,
            )
            val readerName = historicalRead.readerName
            Text(
                readerName,
                modifier = Modifier
                    .constrainAs(readerLabel) {
                        // The reader name is centered on its title and fills from the value
                        // guideline to the parent's end, wrapping if it is long.
                        top.linkTo(readerLabelRef.top)
                        bottom.linkTo(readerLabelRef.bottom)

                        start.linkTo(valueColumnStartGuideline)

                        width = Dimension.fillToConstraints
                        end.linkTo(parent.end)
                    }.debugSemantics { testTag = "historicalReadReaderName" },
                color = coreUiColors.detailsPrimaryBlue,
                style = coreTypography.readHistoryItemValue,
            )

            // COMMENT TITLE + VALUE

            Text(
                stringResource(StringIds.comment) + ":",
                modifier = Modifier
                    .constrainAs(commentLabel) {
                        // Unlike the other rows, the comment row starts below the reader value
                        // (readerLabel), not its title, so a wrapped reader name pushes the
                        // comment down; it has no bottom link.
                        top.linkTo(readerLabel.bottom)
                        start.linkTo(parent.start)
                    },
                color = coreUiColors.historicalReadsItemTitle,
                style = coreTypography.readHistoryItemTitle,
            )
            // A null comment is shown as empty text, so the "Comment:" title still appears with
            // nothing next to it.
            val comment = historicalRead.comment
            val textColor2 = coreUiColors.detailsPrimaryBlue
            val textStyle2 = coreTypography.readHistoryItemValue
            Text(
                comment ?: "",
                modifier = Modifier
                    .constrainAs(commentValue) {
                        // full width below label when the comment has to be displayed on the next line
                        // label on the left and next to it the value otherwise
                        if (commentStartsOnNewLine) {
                            // No width is set in this branch, so the text keeps its measured width
                            // between the two edge links instead of filling from the guideline.
                            top.linkTo(commentLabel.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        } else {
                            // Here the value shares the title's top line and fills from the value
                            // guideline to the parent's end, like the other values.
                            top.linkTo(commentLabel.top)
                            bottom.linkTo(parent.bottom)

                            width = Dimension.fillToConstraints
                            start.linkTo(valueColumnStartGuideline)
                            end.linkTo(parent.end)
                        }
                    },
                color = textColor2,
                style = textStyle2,
            )

            // DIVIDER

            if (!lastInList) {
                // Every entry except the last gets a dotted line below the comment value; for the
                // last entry the divider ref stays unused.
                DividerLines.DottedLine(
                    Modifier.constrainAs(divider) {
                        top.linkTo(commentValue.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                )
            }
        }
        SideEffect {
            // SideEffect runs after each successful composition of this lambda, so the constraints
            // recorded in scope during this pass are what is handed on with the guideline states
            // and the channel.
            historicalReadsSideEffect(scope, startGuideline, endGuideline, constraintLayoutUpdates)
        }
    }
