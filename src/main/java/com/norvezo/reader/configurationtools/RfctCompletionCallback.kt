/*
 * Runs when a SelnoTec command completes and looks up the transponder for the given collection
 * method. If the tool requires a transponder and none exists, it shows an error dialog. Otherwise
 * it runs through helper.safeRun, either a ReadingAction key exchange for Master5 meters or a
 * direct configuration tool launch. The latch is counted down after either branch, releasing a
 * thread that waits on it.
 */
package com.norvezo.reader.configurationtools

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.norvezo.common.managers.SelnoTecManager
import com.norvezo.common.model.Meter
import com.norvezo.common.model.route.Route
import com.norvezo.common.reading.core.ReadingAction
import com.norvezo.reader.ErrorDialogFragment
import com.norvezo.reader.R
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.utils.ResourceUtils
import java.util.concurrent.CountDownLatch

class RfctCompletionCallback(
    val collectionMethod: CollectionMethod,
    val helper: ConfigurationToolLauncher,
    val activity: Activity,
    val meter: Meter,
    val latch: CountDownLatch
) : SelnoTecManager.CommandCompletedCallback {

    override fun onComplete() {
        // Rfct is complete
        val transponder = SelnoTecManager.getInstance().getTransponderFor(collectionMethod)
        // A missing transponder blocks the launch only when the tool requires one. Otherwise the
        // else branch runs with a null transponder.
        if (transponder == null && helper.tool.requiresRfTransponder) {

            // No transponder, the configuration tool cannot be launched
            val dialog = ErrorDialogFragment.newInstance(
                ResourceUtils.getString(R.string.no_rfct_for_meter) +
                        ". " + ResourceUtils.getString(R.string.check_tabs_and_backlog)
            )
            // activity must be an AppCompatActivity here, because the cast throws otherwise.
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "error")
        } else {
            val rfctProfile = Route.getInstance().rfctProfile()
            val profile = helper.geConfigurationToolUserProfileOrDefault(rfctProfile)
            // The branch follows the meter's own collection method, not the one given to the
            // constructor.
            if (meter.collectionMethod.isMaster5) {
                helper.safeRun(
                    activity as AppCompatActivity,
                    "RFCT/NFC Init Exchange Key",
                    { ReadingAction(helper, activity, transponder, meter, profile).invoke() }
                )
            } else {
                helper.safeRun(
                    activity,
                    "RFCT Configure",
                    { helper.launchConfigurationToolForMeter(activity, meter) }
                )
            }
        }
        latch.countDown()
    }
}
