/*
 * Sets the view model's successfulConfiguration flag to true for every non-null completed read it
 * receives, while null emissions leave the flag unchanged.
 */
package com.norvezo.syvivik.activity.hardware

import com.norvezo.domain.wirelessreading.RadioOperationResult
import kotlinx.coroutines.flow.FlowCollector

class SuccessfulConfigurationCollector(
    private val viewModel: RadianConfigurationViewModel,
) : FlowCollector<RadioOperationResult.ReadCompleted?> {
    override suspend fun emit(value: RadioOperationResult.ReadCompleted?) {
        value?.let {
            viewModel.successfulConfiguration.value = true
        }
    }
}
