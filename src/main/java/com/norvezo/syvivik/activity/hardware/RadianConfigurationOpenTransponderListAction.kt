/*
 * Invoking it launches the transponder list screen by explicit class name in this app's package,
 * then closes radio reading.
 */
package com.norvezo.syvivik.activity.hardware

import android.content.Context
import android.content.Intent

class RadianConfigurationOpenTransponderListAction(private val context: Context, private val model: RadianConfigurationViewModel): () -> Unit {
	override fun invoke() {
		val intent = Intent().apply {
			setClassName(context.packageName, "com.norvezo.reader.screens.transponders.TransponderListActivity")
		}
		context.startActivity(intent)
		// If startActivity throws, for example because no such activity exists, radio reading
		// stays open.
		model.closeRadioReading()
	}
}
