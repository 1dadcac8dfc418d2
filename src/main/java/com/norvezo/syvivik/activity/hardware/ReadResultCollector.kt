package com.norvezo.syvivik.activity.hardware

import com.norvezo.syvivik.domain.wirelessreading.RadioReadResult
import kotlinx.coroutines.flow.FlowCollector

class ReadResultCollector(val viewModel: RadianConfigurationViewModel) :
    FlowCollector<RadioReadResult?> {

    override suspend fun emit(result: RadioReadResult?) {
        // Null and non-success results leave the flag untouched; this collector only ever sets it
        // to true, never back to false.
        if (result?.resultType ==
            RadioReadResult.ResultType.Success
        ) {
            // If the result type is Success, update the successful configuration
            // status in the ViewModel
            viewModel.successfulConfiguration.value = true
        }
    }
}
