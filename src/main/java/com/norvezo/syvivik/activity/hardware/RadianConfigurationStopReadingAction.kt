/*
 * Invoking this callable closes radio reading, just as the close and end actions do.
 */
package com.norvezo.syvivik.activity.hardware

class RadianConfigurationStopReadingAction(private val model: RadianConfigurationViewModel): () -> Unit {
	override fun invoke() {
		model.closeRadioReading()
	}
}
