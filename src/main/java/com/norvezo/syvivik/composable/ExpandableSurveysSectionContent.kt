/*
 * Draws the network surveys section as a header row with a title and an arrow, above an animated
 * body that holds the survey lists. Optional and required surveys are collected as state. A
 * derived collapsedState built from RemainingSurveysCalculation supplies the starting value of
 * expandedState. That flag sets the arrow direction and the body's visibility, while the header
 * click, routed through ToggleClick, is enabled only while collapsedState holds false.
 */
package com.norvezo.syvivik.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvezo.syvivik.R
import com.norvezo.syvivik.state.SurveyState
import com.norvezo.syvivik.viewmodel.SyviVikViewModel
import com.norvezo.ui.primitives.Labels
import com.norvezo.ui.theme.semantics.debugSemantics

class ExpandableSurveysSectionContent(
    val surveyState: SurveyState,
    val expanded: Boolean,
    val viewModel: SyviVikViewModel,
) {
    @Composable
    operator fun invoke() {
        // The bare Modifier is the base that each separate chain below starts from.
        val modifier = Modifier
        val fillModifier = modifier.fillMaxWidth().padding(8.dp)
        Column(modifier = fillModifier) {
            val optionalSurveys = surveyState.collectOptionalSurveysAsState().value
            val requiredSurveys = surveyState.collectRequiredSurveysAsState().value
            val remainingRequired = surveyState.collectRemainingRequiredSurveys()
            // remember has no keys, so the calculation built on first composition, with the first
            // remainingRequired, is kept across recompositions.
            val collapsedState = remember {
                derivedStateOf(RemainingSurveysCalculation(0, remainingRequired))
            }
            // Seeded once from collapsedState; later changes to collapsedState do not reset this
            // flag, because the remembered state is kept.
            val expandedState = remember { mutableStateOf(collapsedState.value) }
            val headerFill = modifier.fillMaxWidth()
            // Remembered so the same semantics block instance is reused on every recomposition.
            val headerSemantics = headerFill.debugSemantics(remember { SemanticsBlockHolder(1) })
            // For example, when collapsedState holds true this is false, so the header ignores
            // clicks.
            val clickable = !(collapsedState.value as Boolean)
            val headerPadded = headerSemantics
                .clickable(
                    enabled = clickable,
                    onClick = remember { ToggleClick(expandedState, 5) },
                )
                .padding(horizontal = 6.dp, vertical = 10.dp)
            Row(
                modifier = headerPadded,
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Labels.SectionTitleLabel(
                    stringResource(R.string.network_surveys),
                    1,
                )
                // Up while the body is shown, down while it is hidden.
                val arrowIcon = if (expandedState.value as Boolean) {
                    Icons.Filled.KeyboardArrowUp
                } else {
                    Icons.Filled.KeyboardArrowDown
                }
                val iconModifier = modifier.padding(bottom = 2.dp)
                Icon(
                    rememberVectorPainter(arrowIcon),
                    null,
                    iconModifier,
                )
            }
            // The body grows vertically when the flag turns true and shrinks when it turns false.
            AnimatedVisibility(
                visible = expandedState.value as Boolean,
                enter = expandVertically(),
                exit = shrinkVertically(),
            ) {
                // Invoked with the AnimatedVisibilityScope receiver, so the section content is
                // drawn inside the animated container.
                SurveysSectionLambda(requiredSurveys, expanded, collapsedState, viewModel, optionalSurveys)(this)
            }
        }
    }
}
