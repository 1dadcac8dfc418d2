package cyble5actions

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.norvezo.reader.ErrorDialogFragment
import com.norvezo.reader.configurationtools.NFCFieldToolHelper
import com.norvezo.reader.configurationtools.RfctConfigurationTool
import com.norvezo.reader.screens.meterconfiguration.cyble5.Cyble5ConfigureActivity
import kotlinx.coroutines.launch

/**
 * Reacts to the Cyble5 configure actions. Kind 1 launches RFCT, kind 2 launches the NFC tool when
 * the meter supports NFC (else an error dialog), and any other kind skips configuration, which
 * acts as back.
 */
class ActionObserver(val activity: Cyble5ConfigureActivity, val kind: Int) : Observer<String?> {
    override fun onChanged(value: String?) {
        val meter = activity.viewModel.replacementMeter
        when (kind) {
            1 -> if (value == "launch_rfct") {
                RfctConfigurationTool.launchConfigurationToolForMeter(activity, meter)
            }
            2 -> if (value == "launch_nfc") {
                // The NFC check may fetch the meter's key on the IO dispatcher; the result is
                // handled back on the main thread.
                activity.lifecycleScope.launch {
                    if (NFCFieldToolHelper.isNFCAvailableFor(meter.mid)) {
                        NFCFieldToolHelper.launchConfigurationToolForMeter(activity, meter, false)
                    } else {
                        ErrorDialogFragment.newInstance("Meter doesn't support NFC")
                            .show(activity.supportFragmentManager, "error")
                    }
                }
            }
            else -> if (value == "skip_configuration") {
                activity.onBackPressed()
            }
        }
    }
}
