/*
 * Reacts to a finished manager command by choosing the next step of a configuration-tool session.
 * It either reports missing transponder hardware in an error dialog, or hands the meter to a
 * wireless or configure action through the helper's safeRun. The latch is released after whichever
 * branch returns, so a thread awaiting it resumes once this step has been handed off.
 */
package com.norvezo.reader.configurationtools

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.norvezo.common.managers.SelnoTecManager
import com.norvezo.common.model.Meter
import com.norvezo.common.model.route.Route
import com.norvezo.common.reading.core.WirelessReaderAction
import com.norvezo.reader.ErrorDialogFragment
import com.norvezo.reader.R
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.utils.ResourceUtils
import java.util.concurrent.CountDownLatch

class ConfigurationCompletionCallback(
    val collectionMethod: CollectionMethod,
    val helper: ConfigurationToolHelper,
    val activity: Activity,
    val meter: Meter,
    val latch: CountDownLatch
) : SelnoTecManager.CommandCompletedCallback {
    override fun onComplete() {

        // RFCT has been stopped,
        // check other requirements and call completion on our activity
        val tm = SelnoTecManager.getInstance()
        val transponder =
            tm.getTransponderFor(collectionMethod)

        // The error applies only when the tool needs an RF transponder. A tool that doesn't need
        // one proceeds even with a null transponder, which the Master5 action then receives as
        // null.
        if (transponder == null && helper.tool.requiresRfTransponder) {
            val errorDialog = ErrorDialogFragment.newInstance(
                ResourceUtils.getString(R.string.common_error_general).toString() + ". "
                        + ResourceUtils.getString(R.string.rfct_or_nfc_missing_hardware_key_error)
            )
            errorDialog.show((activity as AppCompatActivity).supportFragmentManager, "error")
        } else {
            val profile = helper.geConfigurationToolUserProfileOrDefault(
                Route.getInstance().rfctProfile()
            )

            // Master5 meters go through the key-exchange action, which takes the transponder and
            // profile. Other meters only get the plain configure action.
            if (meter.collectionMethod.isMaster5()) {
                val act = activity as AppCompatActivity
                helper.safeRun(
                    act,
                    "RFCT/NFC Init Exchange Key",
                    WirelessReaderAction(helper, act, transponder, meter, profile)
                )
            } else {
                helper.safeRun(
                    activity,
                    "RFCT Configure",
                    ConfigureMeterAction(helper, activity, meter)
                )
            }
        }

        // The latch is counted down in the error branch too, so a waiter is not left blocked when
        // the dialog is shown instead of an action.
        latch.countDown()
    }
}
