/*
 * Draws one of two survey layouts inside a composable lambda, choosing by variant and reading
 * every constructor slot through an unchecked cast. A nonzero variant shows a labelled column
 * chart followed by a centred row. Zero shows a column with required surveys, an optional divider
 * and optional surveys. Each slot's type differs by branch; for example, label is a String for the
 * chart but a State for the required section. The builder must therefore fill the slots to match
 * variant, or composition throws ClassCastException.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norvezo.syvivik.viewmodel.SyviVikDispatcher
import com.norvezo.ui.containers.SectionContainer
import java.text.NumberFormat

internal class ExpandableSurveysContent(val variant: Int, val flag: Boolean, val items: Any, val secondaryItems: Any, val label: Any, val state: Any) : @Composable (Any?) -> Unit {

    @Composable
    override fun invoke(scope: Any?) {
        when {
            // Any nonzero value, negative included, takes this branch.
            variant != 0 -> {
                ExtendedReadCharts.LabelledColumnChart(
                    // the element type is fixed by whoever built this content
                    values = items as List<Nothing>,
                    label = stringResource(R.string.loading),
                    numberFormat = secondaryItems as NumberFormat,
                    description = label as String,
                    highlight = flag
                )
                SectionContainer.CenteredRow(ScaffoldContentLambda(state as String, 0))
            }
            else -> Column(
                modifier = Modifier.Companion.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                var includeDivider = false
                // includeDivider is set only when the required section is drawn, so the divider
                // appears only between two non-empty sections: with 2 required and 0 optional
                // surveys, or with 0 required and 3 optional, no divider shows.
                if (!(items as w9.e<*>).isEmpty()) {
                    includeDivider = true
                    ExpandableSurveysSection.requiredSurveys(
                        title = stringResource(R.string.required_surveys),
                        expanded = flag,
                        label = label as State<*>,
                        surveys = items,
                        dispatch = state as SyviVikDispatcher
                    )
                }

                if (!(secondaryItems as w9.e<*>).isEmpty() && includeDivider) {
                    HorizontalDivider(
                        color = MaterialTheme.colorScheme.outlineVariant
                    )
                }

                // The cast in the check above smart-casts secondaryItems, so no second cast is
                // needed here.
                if (!secondaryItems.isEmpty()) {
                    ExpandableSurveysSection.optionalSurveys(
                        title = stringResource(R.string.optional_surveys),
                        surveys = secondaryItems,
                        expanded = flag,
                        dispatch = state as SyviVikDispatcher
                    )
                }
            }
        }
    }
}
