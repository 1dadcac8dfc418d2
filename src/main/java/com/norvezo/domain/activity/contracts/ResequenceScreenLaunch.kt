package com.norvezo.domain.activity.contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * ActivityResultContract for launching the meter resequence screen.
 * Uses an implicit intent with an action string, restricted to this app's package.
 */
object ResequenceScreenLaunch {

    /**
     * Implicit-intent resolution needs an intent filter declaring this exact action string.
     */
    private const val ACTION_RESEQUENCE_METERS = "com.norvezo.reader.ACTION_RESEQUENCE_METERS"

    class Contract : ActivityResultContract<Unit, Unit>() {
        override fun createIntent(context: Context, input: Unit): Intent =
            Intent(ACTION_RESEQUENCE_METERS).setPackage(context.packageName)

        /**
         * Cancelled and completed launches both yield Unit.
         */
        override fun parseResult(resultCode: Int, intent: Intent?) = Unit
    }
}
