/*
 * Renders a collapsible surveys section: a header with a title and arrow, then an animated body
 * with required and optional surveys from the form state. The remaining-required flag seeds the
 * initial expanded state and disables header clicks while true; the local expanded state drives
 * the arrow and visibility.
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
import androidx.compose.material3.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import com.norvezo.syvivik.activity.hardware.SemanticsKeyCallback
import com.norvezo.syvivik.state.RdcFormState2
import com.norvezo.syvivik.viewmodel.SyviVikDispatcher
import com.norvezo.ui.primitives.PrimitiveLabels
import com.norvezo.ui.theme.semantics.debugSemantics
import app.ids.StringIds
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

class SurveysSectionContent(
   private val surveyState: RdcFormState2,
   private val expanded: Boolean,
   private val viewModel: SyviVikDispatcher,
) {
   @Composable
   operator fun invoke() {
      val optionalSurveys = surveyState.collectOptionalSurveysAsState().value
      val requiredSurveys = surveyState.collectRequiredSurveysAsState().value
      val requiredSurveysRemaining by surveyState.collectRemainingRequiredSurveys()

      // Reading the delegated flag inside derivedStateOf makes showActions update when the flag's
      // state changes.
      val showActions by remember { derivedStateOf { requiredSurveysRemaining } }
      // Seeded from showActions only on first composition; if required surveys remain it starts
      // expanded, and later flag changes don't reset it.
      var expanded by remember { mutableStateOf(showActions) }

      // Header clicks toggle expanded only while showActions is false, so with required surveys
      // left the section can't be toggled.
      Column(
         modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
         verticalArrangement = Arrangement.Top,
         horizontalAlignment = Alignment.Start,
      ) {
         // Expand/collapse header
         Row(
            modifier = Modifier
               .fillMaxWidth()
               .debugSemantics(remember { SemanticsKeyCallback(10) })
               .clickable(enabled = !showActions) { expanded = !expanded }
               .padding(horizontal = 6.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
         ) {
            PrimitiveLabels.SectionTitleLabel(stringResource(StringIds.network_surveys), 1)

            // Arrow points up while expanded and down while collapsed, matching the body's
            // visibility.
            val icon = if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown
            // A null contentDescription makes accessibility services skip the icon.
            Icon(painter = rememberVectorPainter(image = icon), contentDescription = null, modifier = Modifier.padding(bottom = 2.dp))
         }

         // Expands and shrinks vertically when the local expanded state flips.
         AnimatedVisibility(
            visible = expanded,
            enter = expandVertically(),
            exit = shrinkVertically()
         ) {
            // expanded here is the constructor value, not the local toggle; the body gets the same
            // survey lists and showActions flag read above.
            ExpandableSurveysContent(
               requiredSurveys = requiredSurveys,
               expanded = this@SurveysSectionContent.expanded,
               showActions = showActions,
               viewModel = viewModel,
               optionalSurveys = optionalSurveys,
            )
         }
      }
   }
}
