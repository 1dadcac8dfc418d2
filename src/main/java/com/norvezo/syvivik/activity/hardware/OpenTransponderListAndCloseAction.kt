/*
 * Opens the transponder list screen, addressed by class name inside this app's package, then
 * closes radio reading.
 */
package com.norvezo.syvivik.activity.hardware

import android.content.Context
import android.content.Intent

internal class OpenTransponderListAndCloseAction(
    private val context: Context,
    private val viewModel: LorsaRelViewModel,
) : () -> Unit {
    override fun invoke() {
        Intent().apply {
            setClassName(context.packageName, "com.norvezo.reader.screens.transponders.TransponderListActivity")
        }.run {
            context.startActivity(this)
            // Not reached if startActivity throws.
            viewModel.closeRadioReading()
        }
    }
}
