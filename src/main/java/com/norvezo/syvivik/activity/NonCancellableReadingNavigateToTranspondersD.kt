/*
 * Opens the transponder list screen by class name in the app's own package and then dispatches
 * CloseActiveJobAction, taking no arguments.
 */
package com.norvezo.syvivik.activity

import android.content.Context
import android.content.Intent
import com.norvezo.syvivik.viewmodel.configuration.CloseActiveJobAction
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher

internal class NonCancellableReadingNavigateToTranspondersD(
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
        // Runs only once startActivity has returned; an exception from launching the screen skips
        // closing the job.
        dispatcher.dispatch(CloseActiveJobAction)
    }
}
