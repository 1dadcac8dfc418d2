/*
 * Writes each emitted list of item statuses into a shared Compose state.
 */
package com.norvezo.syvivik.composable.effects

import androidx.compose.runtime.MutableState
import com.norvezo.syvivik.state.RdcItemStatus
import kotlinx.coroutines.flow.FlowCollector

internal class SurveyWarningCollector(val state: MutableState<Collection<RdcItemStatus>?>) :
    FlowCollector<List<RdcItemStatus>> {
    override suspend fun emit(value: List<RdcItemStatus>) {
        // An empty list becomes null, so an empty emission hides the warning.
        state.value = value.ifEmpty { null }
    }
}
