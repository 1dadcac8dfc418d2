/*
 * Wraps the launch of GarraLinActivity. The GarraLinArgs go in as an extra under ARGS_KEY, and the
 * reply comes back as a GarraLinResult read from RESULT_KEY, so the activity must use these same
 * keys.
 */
package com.norvezo.syvivik.viewmodel.configuration

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.norvezo.syvivik.activity.GarraLinActivity
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinArgs
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinResult

class GarraLinResultContract : ActivityResultContract<GarraLinArgs, GarraLinResult?>() {

	override fun createIntent(context: Context, input: GarraLinArgs): Intent =
		Intent(context, GarraLinActivity::class.java).apply { putExtra(ARGS_KEY, input) }

	override fun parseResult(resultCode: Int, intent: Intent?): GarraLinResult? {
		return when (resultCode) {
			// Any result code other than RESULT_OK gives null. So does an OK reply that has no
			// intent or lacks the extra.
			Activity.RESULT_OK -> intent?.getParcelableExtra(RESULT_KEY)
			else -> null
		}
	}

	companion object {

		const val ARGS_KEY = "hardware-management-args"

		const val RESULT_KEY = "hardware-management-result"
	}
}
