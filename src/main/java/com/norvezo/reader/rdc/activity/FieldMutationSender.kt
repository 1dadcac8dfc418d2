package com.norvezo.reader.rdc.activity

import com.norvezo.reader.rdc.viewmodel.FieldUpdate
import com.norvezo.reader.rdc.viewmodel.RdcViewModel
import com.norvezo.reader.rdc.viewmodel.UserIntention
import events.EventSender

class FieldMutationSender(private val viewModel: RdcViewModel) : EventSender<FieldUpdate> {
	/**
	 * Every field update reaches the view model only as a UserIntention.FieldMutation broadcast.
	 */
	override fun send(fieldMutation: FieldUpdate) {
		viewModel.broadcast(
			UserIntention.FieldMutation(fieldMutation)
		)
	}
}
