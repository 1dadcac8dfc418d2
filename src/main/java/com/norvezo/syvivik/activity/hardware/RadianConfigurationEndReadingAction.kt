/*
 * Invoking it closes radio reading, just as the close and stop actions do.
 */
package com.norvezo.syvivik.activity.hardware

class RadianConfigurationEndReadingAction(private val model: RadianConfigurationViewModel): () -> Unit {
	override fun invoke() {
		model.closeRadioReading()
	}
}
