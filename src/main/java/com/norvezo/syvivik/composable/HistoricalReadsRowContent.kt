/*
 * Lays out one historical read as title and value texts inside a ConstraintLayoutScope that the
 * caller supplies, and is invoked as composable content. Each run writes contentTracker, records
 * the scope's helper hash, resets the scope, then creates twelve refs and a start guideline. Every
 * Text is attached to a ref through a constraint block object, and each value is given its row's
 * title ref and the guideline. The consumption rows appear only when nonSkip is true, and the
 * dotted separator appears only when lastInList is false. If the helper hash differs after
 * building, onHelpersChanged is scheduled through SideEffect so that it runs after composition and
 * not during it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.norvezo.syvivik.composable

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.ids.StringIds
import app.syvivik.model.HistoricalRead2
import com.norvezo.ui.containers.Lines
import com.norvezo.ui.theme.semantics.debugSemantics
import theme.CoreUiTypography
import theme.LocalCoreUiColors

/**
 * Layout rows for a single historical reads entry "card"
 */
@Suppress("JavaClassNamingConvention", "ClassName")
internal class HistoricalReadsRowContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val resolvedValueColumnStart: Dp,
    private val historicalRead: HistoricalRead2,
    private val coreTypography: CoreUiTypography,
    private val nonSkip: Boolean,
    private val lastInList: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke(): Unit {
        // The tracker is written on every invocation, before the scope is reset or any ref or
        // guideline is created.
        contentTracker.value = Unit
        // The hash must be captured before reset(), which starts the scope's helper bookkeeping
        // over. Comparing it with the rebuilt value at the end tells whether the helpers changed
        // in this pass.
        @Suppress("CanBeVal")
        var helpersHashCode = scope.helpersHashCode
        scope.reset()
        with(scope) {
            // All twelve refs are used, but not all are constrained on every pass. With nonSkip
            // false and lastInList true, only seven composables are laid out (refs 1, 2, 3, 8, 9,
            // 12 and 11). With nonSkip true and lastInList false, all twelve get one.
            val (
                tempRef1, tempRef2, tempRef3, tempRef4,
                tempRef5, tempRef6, tempRef7, tempRef8,
                tempRef9, tempRef10, tempRef11, tempRef12,
            ) = scope.createRefs()
            val colors = LocalCoreUiColors.current
            // This helper is built from resolvedValueColumnStart and counts toward the helper hash
            // checked at the end. Each value Text receives it together with the title ref on its
            // row.
            val startGuideline = scope.createGuidelineFromStart(resolvedValueColumnStart)

            // The strings are resolved up front so each Text below reads a ready value. The
            // comment title gets a colon appended, so a resource reading "Comment" is shown as
            // "Comment:".
            val indexTitle = stringResource(StringIds.historical_reads_index_title)
            val readerTitle = stringResource(StringIds.historical_reads_reader_title)
            val commentTitle = "${stringResource(StringIds.comment)}:"
            val consumptionTitle = stringResource(StringIds.historical_reads_consumption_title)
            val dailyConsumptionTitle =
                stringResource(StringIds.historical_reads_daily_consumption_title)

            /*
                DATE AND TIME
             */
            Text(
                text = "${historicalRead.readDate} ${historicalRead.readTime}",
                modifier = Modifier
                    .constrainAs(
                        ref = tempRef1,
                        constrainBlock = TopStartConstraints,
                    )
                    .debugSemantics(DateSemantics),
                color = colors.detailsIconGray,
                style = coreTypography.readHistoryTitleBold,
            )

            /*
                READ
             */
            Text(
                text = indexTitle,
                modifier = Modifier.constrainAs(
                    ref = tempRef2,
                    constrainBlock = IndexTitleConstraints(tempRef1),
                ),
                color = colors.historicalReadsItemTitle,
                style = coreTypography.readHistoryItemTitle,
            )

            // The value constraint objects receive the row's title ref plus startGuideline. The
            // same pairing repeats for the consumption, daily consumption, reader and comment
            // values.
            Text(
                text = HistoricalReads.formattedIndex(historicalRead),
                modifier = Modifier
                    .constrainAs(
                        ref = tempRef3,
                        constrainBlock = IndexValueConstraints(
                            tempRef2,
                            startGuideline,
                        ),
                    )
                    .debugSemantics(IndexSemantics),
                color = colors.detailsPrimaryBlue,
                style = coreTypography.readHistoryItemValue,
            )

            /*
                CONSUMPTION
             */
            if (nonSkip) {
                // Refs 4 to 7 are constrained only inside this branch. The titles chain downward:
                // the consumption title follows the index title, and the daily consumption title
                // follows the consumption title.
                Text(
                    text = consumptionTitle,
                    modifier = Modifier.constrainAs(
                        ref = tempRef4,
                        constrainBlock = ConsumptionTitleConstraints(tempRef2),
                    ),
                    color = colors.historicalReadsItemTitle,
                    style = coreTypography.readHistoryItemTitle,
                )
                // Only the consumption and daily consumption values add FontWeight.Bold on top of
                // the item value style.
                Text(
                    text = HistoricalReads.formattedConsumption(historicalRead),
                    modifier = Modifier
                        .constrainAs(
                            ref = tempRef5,
                            constrainBlock = ConsumptionValueConstraints(
                                tempRef4,
                                startGuideline,
                            ),
                        )
                        .debugSemantics(ConsumptionSemantics),
                    color = colors.detailsPrimaryBlue,
                    fontWeight = FontWeight.Bold,
                    style = coreTypography.readHistoryItemValue,
                )
                // tempRef6 is also passed, with nonSkip and tempRef2, to the reader title's
                // constraints, because this title is composed only when nonSkip is true.
                Text(
                    text = dailyConsumptionTitle,
                    modifier = Modifier.constrainAs(
                        ref = tempRef6,
                        constrainBlock = DailyConsumptionTitleConstraints(tempRef4),
                    ),
                    color = colors.historicalReadsItemTitle,
                    style = coreTypography.readHistoryItemTitle,
                )
                Text(
                    text = HistoricalReads.formattedDailyConsumption(historicalRead),
                    modifier = Modifier
                        .constrainAs(
                            ref = tempRef7,
                            constrainBlock = DailyConsumptionValueConstraints(
                                tempRef6,
                                startGuideline,
                            ),
                        )
                        .debugSemantics(DailyConsumptionSemantics),
                    color = colors.detailsPrimaryBlue,
                    fontWeight = FontWeight.Bold,
                    style = coreTypography.readHistoryItemValue,
                )
            }

            /*
                READER
             */
            Text(
                text = readerTitle,
                modifier = Modifier.constrainAs(
                    ref = tempRef8,
                    constrainBlock = ReaderTitleConstraints(
                        nonSkip,
                        tempRef6,
                        tempRef2,
                    ),
                ),
                color = colors.historicalReadsItemTitle,
                style = coreTypography.readHistoryItemTitle,
            )
            // readerName is shown as stored, with no HistoricalReads formatting helper, unlike the
            // index and consumption values.
            Text(
                text = historicalRead.readerName,
                modifier = Modifier
                    .constrainAs(
                        ref = tempRef9,
                        constrainBlock = ReaderValueConstraints(
                            tempRef8,
                            startGuideline,
                        ),
                    )
                    .debugSemantics(ReaderNameSemantics),
                color = colors.detailsPrimaryBlue,
                style = coreTypography.readHistoryItemValue,
            )

            // The comment title hangs off the reader value (tempRef9) and uses tempRef12, while
            // its value uses tempRef11. The ref numbers therefore do not follow the on-screen
            // order.
            Text(
                text = commentTitle,
                Modifier.constrainAs(
                    ref = tempRef12,
                    constrainBlock = CommentTitleConstraints(tempRef9),
                ),
                color = colors.historicalReadsItemTitle,
                style = coreTypography.readHistoryItemTitle,
            )
            // A null comment becomes an empty string, so this Text and tempRef11 always exist and
            // the dotted line below keeps its anchor.
            Text(
                text = historicalRead.comment ?: "",
                modifier = Modifier.constrainAs(
                    ref = tempRef11,
                    constrainBlock = CommentValueConstraints(
                        tempRef12,
                        startGuideline,
                    ),
                ),
                color = colors.detailsPrimaryBlue,
                style = coreTypography.readHistoryItemValue,
            )

            // Dotted line
            if (!lastInList) {
                // The separator is constrained to the comment value ref, so it follows the card's
                // last row. It is left out for the final item in the list.
                Lines.DottedLine(
                    modifier = Modifier.constrainAs(
                        ref = tempRef10,
                        constrainBlock = DottedLineConstraints(tempRef11),
                    ),
                )
            }
        }

        // A mismatch with the hash captured before reset() means the scope's helpers came out
        // different from the previous pass.
        if (scope.helpersHashCode != helpersHashCode) {
            // SideEffect defers onHelpersChanged until the composition is applied, so the callback
            // never runs mid-composition and does not run if that composition fails.
            SideEffect(onHelpersChanged)
        }
    }
}
