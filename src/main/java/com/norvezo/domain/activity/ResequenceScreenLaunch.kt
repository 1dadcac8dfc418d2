/*
 * Supplies an activity-result contract that opens whichever activity answers a fixed intent
 * action; it takes no input and returns nothing.
 */
package com.norvezo.domain.activity

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

object ResequenceScreenLaunch {

    private const val ACTION_RESEQUENCE_METERS = "com.norvezo.reader.ACTION_RESEQUENCE_METERS"

    class Contract : ActivityResultContract<Unit, Unit>() {
        override fun createIntent(
            context: Context,
            input: Unit
        ): Intent = Intent(ACTION_RESEQUENCE_METERS)

        /**
         * The result code and the returned intent are ignored, so the caller's callback only
         * signals that the launched screen has finished.
         */
        override fun parseResult(
            resultCode: Int,
            intent: Intent?
        ) = Unit
    }
}
