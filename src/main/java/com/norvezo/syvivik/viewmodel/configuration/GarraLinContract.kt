/*
 * Starts GarraLinActivity with a GarraLinArgs parcel and turns its reply into a GarraLinResult, or
 * null. createIntent stores the args under a private key. parseResult reads the result under a
 * public key, so code outside this class can put the result under that same key.
 */
package com.norvezo.syvivik.viewmodel.configuration

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.norvezo.syvivik.activity.GarraLinActivity
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinArgs
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinResult

class GarraLinContract : ActivityResultContract<GarraLinArgs, GarraLinResult?>() {

    override fun createIntent(context: Context, input: GarraLinArgs): Intent {
        val intent = Intent(context, GarraLinActivity::class.java)
        intent.putExtra(EXTRA_HARDWARE_MANAGEMENT_ARGS_KEY, input)
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): GarraLinResult? {
        // Any code other than RESULT_OK, such as a cancel, yields null without reading the intent.
        if (resultCode != Activity.RESULT_OK) return null

        // With RESULT_OK, a missing intent or a missing extra still yields null.
        return intent?.getParcelableExtra(EXTRA_HARDWARE_MANAGEMENT_RESULT_KEY)
    }

    companion object {
        private const val EXTRA_HARDWARE_MANAGEMENT_ARGS_KEY = "hardware-management-args"
        const val EXTRA_HARDWARE_MANAGEMENT_RESULT_KEY = "hardware-management-result"
    }
}
