package com.norvezo.syvivik.composable.effects

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class SurveyWarningCollector(val state: MutableState<Collection<BaseSurvey>?>) :
    FlowCollector<List<BaseSurvey>> {
    /**
     * An empty list becomes null, which hides the dialog.
     */
    override suspend fun emit(value: List<BaseSurvey>) {
        state.value = value.ifEmpty { null }
    }
}
