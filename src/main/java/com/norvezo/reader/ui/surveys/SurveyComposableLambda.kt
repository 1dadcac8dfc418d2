/*
 * Wraps the themed survey list as a composable lambda and routes each tapped survey to the given
 * content's showSurvey.
 */
package com.norvezo.reader.ui.surveys

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.NorvezoReaderTheme

/** Themed survey list content for [SurveyListContent], grouped by section. */
fun surveyListComposable(
    dtos: LinkedHashMap<String, List<SurveyDto>>,
    content: SurveyListContent
): @Composable () -> Unit = {
    NorvezoReaderTheme {
        SurveyList(Modifier.fillMaxWidth(), dtos) { content.showSurvey(it) }
    }
}
