/*
 * Handles the result of reading a meter during a replacement: a successful Result stores the Read
 * in the view model's reading, while both a failed Result and a stream error undo the replacement
 * through revertReplacement.
 */
package com.norvezo.reader.screens.replacements

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.norvezo.common.ReaderApplication
import com.norvezo.common.Result
import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read
import com.norvezo.common.reading.core.exceptions.ReaderException
import com.norvezo.common.ui.async.ContextObserver

class ReplacementReadObserver(private val meter: Meter, private val viewModel: ReplacementsViewModel) : ContextObserver<Result<Read, ReaderException>>() {
	override fun onNext(activity: FragmentActivity, readRxResult: Result<Read, ReaderException>) {
		if (readRxResult.isResult()) {
			// Set ViewModel reading to: success
			viewModel.reading.value = readRxResult.value
		} else {
			// Display error toast
			Toast.makeText(ReaderApplication.getAppContext(), readRxResult.errorMessage, Toast.LENGTH_LONG).show()

			viewModel.revertReplacement()
		}
	}

	override fun onError(activity: FragmentActivity, e: Throwable) {
		// Log error
		ReplacementsViewModel.LOG.error("Reading $meter using AMR mode ${meter.amrMode}", e)

		viewModel.revertReplacement()

		// Unlike a failed Result, which shows a toast directly, a thrown error is logged with the
		// meter and its AMR mode, and its message is posted to the view model's errorMessage.
		viewModel.errorMessage.value = e.localizedMessage
	}
}
