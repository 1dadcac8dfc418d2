/*
 * Lays out one historical read as a ConstraintLayout block. It shows a date and time heading, then
 * label and value rows for the index, the consumption and daily consumption (only when nonSkip),
 * the reader and the comment. A dotted line follows unless the entry is last in the list. Labels
 * sit at the parent start, and values start at a guideline placed resolvedValueColumnStart from
 * the start, each value aligned to its label's baseline. After every composition a SideEffect
 * hands a clone of the scope's container object to start and end on the first pass, or to the
 * channel afterwards.
 */
package com.norvezo.syvivik.composable

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import com.norvezo.ui.containers.Lines
import com.norvezo.ui.theme.semantics.debugSemantics
import theme.CoreUiTypography
import theme.LocalCoreUiColors
import kotlinx.coroutines.channels.Channel
import app.syvivik.model.HistoricalRead2
import resources.R
import v0.stringResource

/**
 * The state holders and channel come from the caller; nonSkip adds the two consumption rows, and
 * lastInList drops the trailing divider.
 */
class HistoricalReads1(private val contentTracker: MutableState<Unit>,
                       private val compositionSource: androidx.compose.ui.node.O0_2<androidx.constraintlayout.compose.CompositionSource>,
                       private val scope: androidx.constraintlayout.compose.ConstraintLayoutScope,
                       private val channel: Channel<androidx.constraintlayout.compose.C0_2>,
                       private val start: MutableState<androidx.constraintlayout.compose.C0_2?>,
                       private val end: MutableState<androidx.constraintlayout.compose.C0_2?>,
                       private val resolvedValueColumnStart: Dp,
                       private val historicalRead: HistoricalRead2,
                       private val coreTypography: CoreUiTypography,
                       private val nonSkip: Boolean,
                       private val lastInList: Boolean) {

    @Composable
    operator fun invoke() {
        // The stored value is always Unit, so only the act of writing matters here, not what is
        // held.
        contentTracker.value = Unit

        // Only Unknown is promoted to Content; any other source already set is left as it is.
        if (compositionSource.value == androidx.constraintlayout.compose.CompositionSource.Unknown) {
            compositionSource.value = androidx.constraintlayout.compose.CompositionSource.Content
        }

        // Clears the scope before references are created again, so repeated invocations do not
        // pile up references from earlier passes.
        scope.reset()
        with(scope) {
            // Twelve references are created each time; 14 to 17 get constraints only when nonSkip
            // is true, and reference20 only when the item is not last.
            val (reference11, reference12, reference13, reference14, reference15, reference16, reference17, reference18, reference19, reference20, reference21, reference22) = scope.createRefs()
            // Every value Text links its start here, which lines the values up in one column
            // however wide their labels are.
            val helpSQ = scope.createGuidelineFromStart(resolvedValueColumnStart)
            val typographyH = coreTypography.readHistoryItemTitle
            val indexH = stringResource(R.string.historical_reads_index_title)
            val readerH = stringResource(R.string.historical_reads_reader_title)
            // Unlike the other labels, this one gets its colon added in code.
            val commentH = stringResource(R.string.comment).plus(":")
            val consumptionH = stringResource(R.string.historical_reads_consumption_title)
            val typographyValue = coreTypography.readHistoryItemValue
            val dailyConsumptionH = stringResource(R.string.historical_reads_daily_consumption_title)
            // Top text
            val titleBold = coreTypography.readHistoryTitleBold
            // Date and time are joined with a single space.
            val titleDate = historicalRead.readDate + " " + historicalRead.readTime

            Text(text = titleDate,
                modifier = Modifier.constrainAs(reference11) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }.debugSemantics { testTag = "titleDate" },
                color = LocalCoreUiColors.current.detailsIconGray,
                style = titleBold)

// Item index text
            Text(text = indexH,
                modifier = Modifier.constrainAs(reference12) {
                    // Each label row hangs below the previous label, which builds a vertical stack
                    // from the date heading down.
                    top.linkTo(reference11.bottom)
                    start.linkTo(parent.start)
                },
                color = LocalCoreUiColors.current.historicalReadsItemTitle,
                style = typographyH)

            val s1 = HistoricalReads.formattedIndex(historicalRead)
            Text(text = s1,
                modifier = Modifier.constrainAs(reference13) {
                    // Linking baselines rather than tops keeps the value aligned with its label
                    // even though the two use different typography.
                    baseline.linkTo(reference12.baseline)
                    start.linkTo(helpSQ)
                }.debugSemantics { testTag = "readHistoricalIndexValue" },
                color = LocalCoreUiColors.current.detailsPrimaryBlue,
                style = typographyValue)

// Consumption text if exists
            if (nonSkip) {
                // Reference14 and reference16 are constrained only inside this branch, so anything
                // linking to them has to use the same nonSkip condition.
                Text(text = consumptionH,
                    modifier = Modifier.constrainAs(reference14) {
                        top.linkTo(reference12.bottom)
                        start.linkTo(parent.start)
                    },
                    color = LocalCoreUiColors.current.historicalReadsItemTitle,
                    style = typographyH)
                val s2 = HistoricalReads.formattedConsumption(historicalRead)
                Text(text = s2,
                    modifier = Modifier.constrainAs(reference15) {
                        baseline.linkTo(reference14.baseline)
                        start.linkTo(helpSQ)
                    }.debugSemantics { testTag = "readHistoricalConsumptionValue" },
                    color = LocalCoreUiColors.current.detailsPrimaryBlue,
                    fontWeight = FontWeight.Bold,
                    style = typographyValue)

                Text(text = dailyConsumptionH,
                    modifier = Modifier.constrainAs(reference16) {
                        top.linkTo(reference14.bottom)
                        start.linkTo(parent.start)
                    },
                    color = LocalCoreUiColors.current.historicalReadsItemTitle,
                    style = typographyH)
                val s3 = HistoricalReads.formattedDailyConsumption(historicalRead)
                Text(text = s3,
                    modifier = Modifier.constrainAs(reference17) {
                        baseline.linkTo(reference16.baseline)
                        start.linkTo(helpSQ)
                    }.debugSemantics { testTag = "readHistoricalDailyConsumptionValue" },
                    color = LocalCoreUiColors.current.detailsPrimaryBlue,
                    fontWeight = FontWeight.Bold,
                    style = typographyValue)
            }

// Always exist reader/comment texts
            Text(text = readerH,
                modifier = Modifier.constrainAs(reference18) {
                    // This picks the last label row above the reader: daily consumption when the
                    // consumption rows exist, otherwise the index row.
                    top.linkTo(if (nonSkip) reference16.bottom else reference12.bottom)
                    start.linkTo(parent.start)
                },
                color = LocalCoreUiColors.current.historicalReadsItemTitle,
                style = typographyH)

            Text(text = historicalRead.readerName,
                modifier = Modifier.constrainAs(reference19) {
                    baseline.linkTo(reference18.baseline)
                    start.linkTo(helpSQ)
                }.debugSemantics { testTag = "readHistoricalReaderNameValue" },
                color = LocalCoreUiColors.current.detailsPrimaryBlue,
                style = typographyValue)


            Text(text = commentH,
                modifier = Modifier.constrainAs(reference22) {
                    // Anchors to the reader value rather than the reader label, so the comment row
                    // starts below whichever of the two ends lower.
                    top.linkTo(reference19.bottom)
                    start.linkTo(parent.start)
                },
                color = LocalCoreUiColors.current.historicalReadsItemTitle,
                style = typographyH)

            // A null comment shows an empty string, so the row is still laid out and the divider
            // below still has an anchor.
            Text(text = historicalRead.comment ?: "",
                modifier = Modifier.constrainAs(reference21) {
                    baseline.linkTo(reference22.baseline)
                    start.linkTo(helpSQ)
                },
                color = LocalCoreUiColors.current.detailsPrimaryBlue,
                style = typographyValue)

            if (!lastInList)
                // The divider sits under the comment value, which is the last row in every case.
                Lines.DottedLine(modifier = Modifier.constrainAs(reference20) {
                    top.linkTo(reference21.bottom)
                    start.linkTo(parent.start)
                })
        }

        // This runs after the composition is applied, so the clone captures the constraints built
        // above. The copy then stays as it is even after the next reset.
        SideEffect {
            val state = scope.containerObject.clone()
            // On the first pass, or whenever either holder is null, both start and end point to
            // the same new object.
            if (start.value == null || end.value == null) {
                start.value = androidx.constraintlayout.compose.C0_2(state)
                end.value = start.value
            } else {
                // trySend does not suspend, and its result is ignored, so a value that the channel
                // refuses is dropped.
                channel.trySend(androidx.constraintlayout.compose.C0_2(state))
            }
        }
    }
}
