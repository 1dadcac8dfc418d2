/*
 * Takes the result of a preparation step and either launches the hardware reader activity or
 * reports failure to the configuration tool state. invoke casts the incoming value to the type its
 * mode expects, so a result that doesn't match the mode throws ClassCastException. On success the
 * launcher receives either the read launcher from the key-transfer result or the whole keys-launch
 * object. On failure a result failure is posted first, then an RfctError.
 */
package com.norvezo.syvivik.composable

import androidx.activity.compose.ManagedActivityResultLauncher
import com.norvezo.domain.rfct.RfctError
import com.norvezo.syvivik.state.garralin.ConfigurationToolState2
import com.norvezo.syvivik.viewmodel.configuration.Failure
import com.norvezo.syvivik.viewmodel.configuration.NfcToolKeysLaunch
import com.norvezo.syvivik.viewmodel.configuration.NfcToolLaunchResults
import com.norvezo.syvivik.viewmodel.configuration.RfctLaunchResults
import com.norvezo.syvivik.viewmodel.configuration.RfctLaunchResultsWithKeys

// mode selects the expected result type: 0 and 1 for the NFC tool, 2 and others for the RFCT
internal class HardwareResultLauncher(
    private val launcher: ManagedActivityResultLauncher<Any, Any?>,
    private val hardwareManager: ConfigurationToolState2,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when(mode) {
            0 -> {
                val launchResults = result as NfcToolLaunchResults
                // Success needs both a successful Result and a held value of true, so a successful
                // false still takes the failure branch.
                val successful = launchResults.transferKeysResult.isSuccess &&
                        launchResults.transferKeysResult.getOrNull() == true
                if (successful) {
                    launcher.launch(launchResults.nfcToolLauncherWithKeys.readLauncher)
                } else {
                    // The NFC tool result carries only a bare Exception, and the specific reason
                    // is reported through postRfctError.
                    hardwareManager.postNfcToolResult(Result.failure(Exception()))
                    hardwareManager.postRfctError(RfctError.TransferKeysFailed)
                }
            }
            1 -> {
                val keysLaunch = result as NfcToolKeysLaunch
                if (keysLaunch.initKeysResult.isSuccess) {
                    launcher.launch(keysLaunch)
                } else {
                    hardwareManager.postNfcToolResult(Result.failure(Exception()))
                    // If initKeysResult is not a Failure instance, RfctError.Unknown is posted
                    // instead.
                    hardwareManager.postRfctError((keysLaunch.initKeysResult as? Failure)?.error ?: RfctError.Unknown)
                }
            }
            2 -> {
                val launchResult = result as RfctLaunchResultsWithKeys
                // Unlike mode 0, only isSuccess is checked here, not the value that is held.
                val successful= launchResult.transferKeysResult.isSuccess
                if (successful) {
                    launcher.launch(launchResult.rfctLauncherWithKeys.readLauncher)
                } else {
                    hardwareManager.postRfctResult(Failure(RfctError.TransferKeysFailed))
                    hardwareManager.postRfctError(RfctError.TransferKeysFailed)
                }
            }
            else -> {
                val launchResult = result as RfctLaunchResults
                if (launchResult.initKeysResult.isSuccess) {
                    launcher.launch(launchResult)
                } else {
                    // The posted result always uses InitKeysParseFailed, while the posted error
                    // carries the actual Failure error when there is one.
                    hardwareManager.postRfctResult(Failure(RfctError.InitKeysParseFailed))
                    hardwareManager.postRfctError((launchResult.initKeysResult as? Failure)?.error ?: RfctError.Unknown)
                }
            }
        }
    }
}
