/*
 * One Observer class in which kind picks the reaction to each change, and target and extra hold
 * the objects that reaction casts and works on. Kinds 0 to 2 hand off to static helpers, 3 to 5
 * update the meter-list and transponder screens, and every other kind drives a progress dialog. A
 * target or extra of the wrong type for its kind fails with ClassCastException when the first
 * value arrives.
 */
package com.norvezo.common.managers

import android.app.Activity
import android.app.ProgressDialog
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.norvezo.common.model.CollectionEvent
import com.norvezo.common.model.Transponder
import com.norvezo.common.reading.core.WirelessReader
import com.norvezo.common.reading.core.WirelessReaderStatus
import com.norvezo.common.viewmodel.EventQueue
import com.norvezo.reader.screens.login.LoginActivity
import com.norvezo.reader.screens.login.LoginOptions
import com.norvezo.reader.screens.meterlist.MeterListFragment
import com.norvezo.reader.screens.meterlist.MeterListViewModel
import com.norvezo.reader.screens.transponders.TransponderDetailActivity
import com.norvezo.reader.screens.transponders.TransponderListActivity
import com.norvezo.reader.screens.transponders.TransponderListFragment
import com.norvezo.reader.screens.transponders.wizard.BleScanner
import com.norvezo.reader.screens.transponders.wizard.TransponderWizardActivity
import com.norvezo.reader.ui.adapter.TransponderAdapter
import com.norvezo.reader.viewmodel.NorvezoViewModel

class ObserverDispatcher(val kind: Int, val target: Any?, val extra: Any?) : Observer<Any?> {

    /**
     * The arguments are swapped on purpose: the observer becomes target and the queue becomes
     * extra, matching the casts in kind 1.
     */
    constructor(queue: EventQueue, observer: Observer<*>) : this(1, observer, queue)

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> SelnoTecManager.notifyConnectionStatus(target as Observer<WirelessReaderStatus>, extra as WirelessReader, value as WirelessReaderStatus)
            1 -> EventQueue.drainValues(extra as EventQueue, target as Observer<Any?>, value as Int)
            2 -> LoginActivity.applySpinnerSelection(target as Spinner, extra as LoginOptions, value as Int?)
            3 -> {
                val event = value as CollectionEvent
                val fragment = target as MeterListFragment
                val model: NorvezoViewModel = extra as MeterListViewModel
                // This matches on enum position, not name. Ordinal 1 shows the loading indicator,
                // 2 hides it and refreshes the list, 0 only refreshes, and any other value is
                // ignored.
                when (event.eventType.ordinal) {
                    1 -> model.showLoadInProgressIndicator(true)
                    2 -> {
                        model.showLoadInProgressIndicator(false)
                        fragment.listAdapter.notifyDataSetChanged()
                    }
                    0 -> fragment.listAdapter.notifyDataSetChanged()
                    else -> {}
                }
            }
            4 -> {
                val scanning = value as Boolean?
                val activity = target as TransponderWizardActivity
                // A false value with a live scanner stops it, clears it and returns. A false value
                // with no scanner falls through, and the check below then does nothing.
                if (scanning == false) {
                    val scanner = activity.bleScanner
                    if (scanner != null) {
                        scanner.stopScan()
                        activity.bleScanner = null
                        return
                    }
                }
                // A scanner is created only when scanning is true and none exists, so repeated
                // true values never start a second one.
                if (scanning!! && activity.bleScanner == null) {
                    activity.bleScanner = BleScanner(activity, activity.viewModel, extra as BluetoothAdapter)
                }
            }
            5 -> {
                val transponder = value as Transponder?
                val fragment: Fragment = target as TransponderListFragment
                // A null value opens nothing; otherwise the detail screen receives the
                // transponder's id under the key transponder_id.
                if (transponder != null) {
                    val activity = extra as TransponderListActivity
                    val intent = Intent(activity, TransponderDetailActivity::class.java)
                    intent.putExtra("transponder_id", transponder.transponderid)
                    // The intent is built with the activity held in extra but started from the
                    // fragment's host activity, which must be attached at this point.
                    val hostActivity: Activity = fragment.activity!!
                    hostActivity.startActivity(intent)
                    // Enter and exit animation resources
                    hostActivity.overridePendingTransition(2130772005, 2130772007)
                }
            }
            else -> {
                // Reached for every kind outside 0 to 5. A null value is ignored. True shows the
                // non-cancelable dialog; false dismisses it, refreshes and reconnects the
                // transponders, and reloads the adapter's data.
                val connecting = value as Boolean?
                val fragment = target as TransponderListFragment
                if (connecting != null) {
                    val dialog = extra as ProgressDialog
                    if (connecting) {
                        dialog.setMessage("Please wait...")
                        dialog.setCancelable(false)
                        dialog.show()
                    } else {
                        dialog.dismiss()
                        fragment.viewModel.refreshAndConnectTransponders()
                        (fragment.listAdapter as TransponderAdapter).refreshDataList()
                    }
                }
            }
        }
    }
}
