/*
 * Starts LocateMeterActivity for one meter, passing its id as the "mid" extra; the contract
 * returns Unit and discards whatever result comes back, so it only launches.
 */
package com.norvezo.syvivik.contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.norvezo.syvivik.activity.LocateMeterActivity

class LocateMeterActivityContract : ActivityResultContract<Int,Unit>() {
    override fun createIntent(context: Context, meterId: Int): Intent {
        val intent = Intent(context, LocateMeterActivity::class.java)
        intent.putExtra("mid", meterId)
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?) {}
}
