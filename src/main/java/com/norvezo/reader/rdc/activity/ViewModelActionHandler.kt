/*
 * Turns a callback payload into a view-model broadcast chosen by variant: 0 broadcasts
 * CancelIntention, 1 broadcasts FailureWithErrorAcknowledgment, and any other value forwards the
 * payload itself as the intention.
 */
package com.norvezo.reader.rdc.activity

import androidx.activity.OnBackPressedCallback
import com.norvezo.reader.rdc.viewmodel.CancelIntention
import com.norvezo.reader.rdc.viewmodel.RdcViewModel
import com.norvezo.reader.rdc.viewmodel.RdcUserIntention

class ViewModelActionHandler(
	private val viewModel: RdcViewModel,
	val variant: Int
) : (Any?) -> Unit {
	override fun invoke(payload: Any?) {
		when (variant) {
			// Variants 0 and 1 require an OnBackPressedCallback payload, and any other payload
			// throws ClassCastException before anything is broadcast.
			0 -> {
				payload as OnBackPressedCallback
				viewModel.broadcast(CancelIntention)
			}
			1 -> {
				payload as OnBackPressedCallback
				viewModel.broadcast(RdcUserIntention.FailureWithErrorAcknowledgment)
			}
			else -> {
				// Throws ClassCastException for any payload that is not an RdcUserIntention.
				val intention = payload as RdcUserIntention
				viewModel.broadcast(intention)
			}
		}
	}
}
