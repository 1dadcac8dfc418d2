/*
 * Starts LorsaRelActivity with a parcelable Input and reads back a parcelable Output telling
 * whether a reset happened. The extra keys "input" and "output" are the contract with the launched
 * activity, and renaming either one breaks the exchange.
 */
package com.norvezo.syvivik.activity.hardware

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract
import kotlinx.parcelize.Parcelize

class LorsaRelActivityContract() :
    ActivityResultContract<LorsaRelActivityContract.Input, LorsaRelActivityContract.Output>() {

    override fun createIntent(context: Context, input: Input): Intent {
        val intent = Intent(context, LorsaRelActivity::class.java)
        intent.putExtra("input", input)
        // SINGLE_TOP reuses a LorsaRelActivity already at the top of the stack instead of
        // starting a second copy.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP

        return intent
    }

    /**
     * A null intent, such as from a cancelled launch, or a result with no "output" extra reads as
     * Output(false), meaning no reset.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Output =
        intent?.getParcelableExtra("output") ?: Output(false)


    @Parcelize
    data class Input(
        val mid: Int,
        val tamperIndex: String,
        val readTypeIdentifier: Int,
        val extendedString: String,
        val requiresLorsaRelPhoto: Boolean
    ) : Parcelable


    @Parcelize
    data class Output(val didReset: Boolean) : Parcelable
}
