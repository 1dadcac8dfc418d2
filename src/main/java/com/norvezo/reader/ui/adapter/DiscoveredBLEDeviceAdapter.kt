package com.norvezo.reader.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.norvezo.reader.R
import com.norvezo.reader.screens.transponders.wizard.DiscoveredBLEDevice

class DiscoveredBLEDeviceAdapter(
    ctx: Context,
    var devices: List<DiscoveredBLEDevice>
) :
    ArrayAdapter<DiscoveredBLEDevice>(ctx, 0, devices) {

    var clickListener: BleClickListener? = null

    /**
     * Views are recycled, so the click handler is replaced on every call and always reads the
     * device at the position bound now.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val current = devices[position]
        var viewToReturn: View? = convertView
        val ble: TextView

        if (convertView == null) {
            val inflater = LayoutInflater.from(context)
            viewToReturn = inflater.inflate(R.layout.ble_found_devices_list_item, null)
            ble = viewToReturn.findViewById(R.id.textview_found_ble_device)
        } else {
            ble = viewToReturn!!.findViewById(R.id.textview_found_ble_device)
        }

        val savedPosition = position
        ble.setOnClickListener {
            val currentDev = devices[savedPosition]
            // With no listener set, taps do nothing.
            clickListener?.onClick(currentDev.name, currentDev.address)
        }

        ble.text = current.name
        return viewToReturn!!
    }

    /**
     * Counts the devices property, which can be reassigned after construction.
     */
    override fun getCount(): Int {
        return devices.size
    }
}
