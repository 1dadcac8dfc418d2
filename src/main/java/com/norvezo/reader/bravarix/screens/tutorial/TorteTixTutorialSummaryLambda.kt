/*
 * Draws the value passed to invoke in one of two ways fixed by the constructor's variant. For
 * variant 0 the value is read as a nullable ControlSummary and mapped to a title and detail pair
 * inside a padded box that fills its parent. A null value shows a centred placeholder instead. Any
 * other variant ignores the value and shows only the skip label.
 */
package com.norvezo.reader.bravarix.screens.tutorial

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

// Variant 0 renders the controls summary card, any other variant the skip button label.
internal class TorteTixTutorialSummaryLambda(private val variant: Int) {
    @Composable
    operator fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                // The cast succeeds for null and for ControlSummary values but throws
                // ClassCastException for any other object; afterwards value is smart-cast, so the
                // branches below compare directly against ControlSummary entries.
                value as TorteTixTutorialExamples.ControlSummary?
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 28.dp, vertical = 20.dp),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    when (value) {
                        TorteTixTutorialExamples.ControlSummary.Status -> TorteTixTutorialExamples.ControlSummaryCopy(
                            titleRes = com.norvezo.reader.R.string.background_reading_tutorial_controls_summary_status,
                            detailRes = com.norvezo.reader.R.string.background_reading_tutorial_controls_summary_status_detail,
                        )
                        TorteTixTutorialExamples.ControlSummary.MapSettings -> TorteTixTutorialExamples.ControlSummaryCopy(
                            titleRes = com.norvezo.reader.R.string.background_reading_tutorial_controls_summary_map_settings,
                            detailRes = com.norvezo.reader.R.string.background_reading_tutorial_controls_summary_map_settings_detail,
                        )
                        // fillMaxWidth gives the text the full padded width, so TextAlign.Center
                        // centres it even though the box aligns content to CenterStart.
                        null -> androidx.compose.material3.Text(
                            text = stringResource(com.norvezo.reader.R.string.background_reading_tutorial_controls_summary_placeholder),
                            modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.titleMedium,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    }
                }
            }
            else -> {
                // value is not read in this branch.
                androidx.compose.material3.Text(text = stringResource(com.norvezo.reader.R.string.skip))
            }
        }
    }
}
