/*
 * Routes a finished configuration result to the tool state: mode 0 posts the payload as an NFC
 * tool success, and other modes post the result and, if it failed, also an error.
 */
package com.norvezo.syvivik.composable

import com.norvezo.domain.rfct.RfctError
import com.norvezo.syvivik.state.garralin.ConfigurationToolState2
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationResult
import com.norvezo.syvivik.viewmodel.configuration.Failure

// mode 0 forwards the result to the NFC tool, any other mode to the RFCT
internal class RfctResultHandler(private val hardwareManager: ConfigurationToolState2, private val mode: Int) : (ConfigurationResult) -> Unit {
    override fun invoke(result: ConfigurationResult) {
        when(mode) {
            0 -> {
                // Whenever getOrNull returns null, a success holding an empty string is posted.
                hardwareManager.postNfcToolResult(Result.success(result.getOrNull() as String? ?: ""))
            }
            else -> {
                hardwareManager.postRfctResult(result)
                if (result.isFailure)
                    // Results that are not Failure instances fall back to RfctError.Unknown.
                    hardwareManager.postRfctError((result as? Failure)?.error ?: RfctError.Unknown)
            }
        }
    }
}
