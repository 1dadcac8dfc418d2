/*
 * Feeds the outcome of a reading into AdhocViewModel's live values. A successful Result sets the
 * reading. An error Result, or an error thrown by the stream, sets the error message and flags
 * errorReading.
 */
package com.norvezo.reader.viewmodel

import androidx.fragment.app.FragmentActivity
import com.norvezo.common.Result
import com.norvezo.common.model.Read
import com.norvezo.common.reading.core.exceptions.ReaderException
import com.norvezo.common.ui.async.ContextObserver

class AdhocReadObserver(private val viewModel: AdhocViewModel) : ContextObserver<Result<Read, ReaderException>>() {
    override fun onNext(
        activity: FragmentActivity?,
        readRxResult: Result<Read, ReaderException>
    ) {
        // A result that arrives with no activity is dropped, leaving the view model unchanged.
        if (activity == null) {
            return
        }

        if (readRxResult.isResult()) {
            viewModel.reading.value = readRxResult.value
        }
        else {
            // A missing message becomes an empty string, so observers should test errorReading
            // rather than the text.
            viewModel.errorMessage.value = readRxResult.errorMessage ?: ""
            viewModel.errorReading.value = true
        }
    }

    override fun onError(activity: FragmentActivity, e: Throwable) {
        AdhocViewModel.logger.error("Reading ${viewModel.meter} using AMR mode ${viewModel.meter?.amrMode}", e)
        viewModel.errorMessage.value = e.localizedMessage ?: ""
        viewModel.errorReading.value = true
    }

}
