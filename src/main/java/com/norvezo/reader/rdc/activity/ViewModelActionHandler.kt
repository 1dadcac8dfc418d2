package com.norvezo.reader.rdc.activity

import androidx.activity.OnBackPressedCallback
import com.norvezo.reader.rdc.viewmodel.CancelIntention
import com.norvezo.reader.rdc.viewmodel.ErrorAcknowledgementIntention
import com.norvezo.reader.rdc.viewmodel.RdcViewModel
import com.norvezo.reader.rdc.viewmodel.UserIntention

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
				viewModel.broadcast(ErrorAcknowledgementIntention)
			}
			else -> {
				// Throws ClassCastException for any payload that is not a UserIntention.
				val intention = p1 as UserIntention
				viewModel.broadcast(intention)
			}
		}
	}
}
