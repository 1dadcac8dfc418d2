/*
 * Invoking this callable closes radio reading on the given view model.
 */
package com.norvezo.syvivik.activity.hardware

class RadianConfigurationCloseReadingAction(private val model: RadianConfigurationViewModel): () -> Unit {
	override fun invoke() {
		model.closeRadioReading()
	}
}
