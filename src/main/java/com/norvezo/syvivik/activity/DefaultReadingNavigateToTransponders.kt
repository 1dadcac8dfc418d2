/*
 * Opens the transponder list screen by its class name inside the app's own package, then sends
 * CloseActiveJobAction to the dispatcher, with no arguments.
 */
package com.norvezo.syvivik.activity

import android.content.Context
import android.content.Intent
import com.norvezo.syvivik.viewmodel.configuration.CloseActiveJobAction
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher

internal class DefaultReadingNavigateToTransponders(
    private val context: Context,
    private val dispatcher: ConfigurationDispatcher,
) : () -> Unit {
    override fun invoke() {
        with(context) {
            val intent = Intent()
            intent.setClassName(
                packageName,
                "com.norvezo.reader.screens.transponders.TransponderListActivity"
            )
            startActivity(intent)
        }
        // Runs only after startActivity returns, so if launching the screen throws, the active job
        // is not closed.
        dispatcher.dispatch(CloseActiveJobAction)
    }
}
