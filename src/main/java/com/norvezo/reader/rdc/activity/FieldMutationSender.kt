package com.norvezo.reader.rdc.activity

import com.norvezo.reader.rdc.viewmodel.FieldUpdate
import com.norvezo.reader.rdc.viewmodel.RdcViewModel
import com.norvezo.reader.rdc.viewmodel.RdcUserIntention
import events.EventSender

class FieldMutationSender(private val viewModel: RdcViewModel) : EventSender<FieldUpdate> {
	/**
	 * Every field update reaches the view model only as an RdcUserIntention.MutateField broadcast.
	 */
	override fun send(event: FieldUpdate) {
		viewModel.broadcast(
			RdcUserIntention.MutateField(event)
		)
	}
}
