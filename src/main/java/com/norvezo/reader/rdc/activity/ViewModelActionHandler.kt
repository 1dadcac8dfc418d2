package com.norvezo.reader.rdc.activity

import androidx.activity.OnBackPressedCallback
import com.norvezo.reader.rdc.viewmodel.CancelIntention
import com.norvezo.reader.rdc.viewmodel.RdcViewModel
import com.norvezo.reader.rdc.viewmodel.RdcUserIntention

class ViewModelActionHandler(
	private val viewModel: RdcViewModel,
	val variant: Int
) : (Any?) -> Unit {
	override fun invoke(p1: Any?) {
		// Variants 0 and 1 ignore the payload beyond checking its type; any other variant forwards
		// the payload itself.
		when (variant) {
			0 -> {
				// Throws ClassCastException unless the payload is an OnBackPressedCallback.
				p1 as OnBackPressedCallback
				viewModel.broadcast(CancelIntention)
			}
			1 -> {
				p1 as OnBackPressedCallback
				viewModel.broadcast(RdcUserIntention.FailureWithErrorAcknowledgment)
			}
			else -> {
				// Throws ClassCastException for any payload that is not an RdcUserIntention.
				val intention = p1 as RdcUserIntention
				viewModel.broadcast(intention)
			}
		}
	}
}
