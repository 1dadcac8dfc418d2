package com.norvezo.domain.activity.contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * ActivityResultContract that launches the leak monitor screen for a meter id.
 * Uses an implicit intent restricted to this app's package; the result is ignored.
 */
class LeakMonitorResultContract : ActivityResultContract<Int, Unit>() {

    override fun createIntent(context: Context, input: Int): Intent {
        val intent = Intent(ACTION_LAUNCH_LEAK_MONITOR)
        // Restricting to this app's package stops another installed app that declares the same
        // action from receiving the launch.
        intent.setPackage(context.packageName)
        intent.putExtra(METER_ID, input)
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?) {
        // No result needed
    }

    companion object {
        const val ACTION_LAUNCH_LEAK_MONITOR = "com.norvezo.reader.ACTION_LAUNCH_LEAK_MONITOR"
        /**
         * Extra key for the meter id; the receiving screen must read the id under this exact key.
         */
        const val METER_ID = "meter_id"
    }
}
