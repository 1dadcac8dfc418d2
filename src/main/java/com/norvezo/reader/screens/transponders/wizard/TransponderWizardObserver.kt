/*
 * LiveData observer whose kind selects what a new value updates on the wizard activity. Kind 0
 * fills transponderTypes and kind 2 fills bluetoothDevices. Kind 1 stores discovered BLE devices
 * and refreshes deviceAdapter. Any other kind returns a Transponder as the activity result and
 * closes the activity. Null values are ignored in every branch.
 */
package com.norvezo.reader.screens.transponders.wizard

import android.app.Activity
import android.content.Intent
import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import com.norvezo.common.model.Transponder

class TransponderWizardObserver(
    private val activity: TransponderWizardActivity,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val activity = this.activity
        when (kind) {
            0 -> {
                val list = value as List<*>?
                if (list != null) {
                    // A new ArrayAdapter is built on each update and shows each item's toString.
                    activity.binding.transponderTypes.setAdapter(
                        ArrayAdapter(activity, android.R.layout.simple_list_item_1, list)
                    )
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<DiscoveredBLEDevice>?
                if (list != null) {
                    activity.discoveredDevices = list
                    // deviceAdapter must be set before the first device list arrives, or this line
                    // throws.
                    activity.deviceAdapter!!.devices = list
                    activity.deviceAdapter!!.notifyDataSetChanged()
                }
            }
            2 -> {
                val list = value as List<*>?
                if (list != null) {
                    activity.binding.bluetoothDevices.setAdapter(
                        ArrayAdapter(activity, android.R.layout.simple_list_item_1, list)
                    )
                }
            }
            else -> {
                val transponder = value as Transponder?
                if (transponder != null) {
                    // The Transponder travels under the extra key "transponder" with RESULT_OK.
                    activity.setResult(Activity.RESULT_OK, Intent().putExtra("transponder", transponder))
                    activity.finish()
                }
            }
        }
    }
}
