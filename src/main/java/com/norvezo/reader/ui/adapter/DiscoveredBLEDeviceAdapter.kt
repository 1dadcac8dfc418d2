/*
 * Renders discovered Bluetooth LE devices as list rows showing name, address, a badge when the
 * device has a terminal IO service, and a signal-strength icon. getView reuses or inflates a row,
 * binds the device at that position and attaches a click handler that forwards name and address to
 * clickListener. Both the row count and binding read the mutable devices property, so assigning a
 * new list changes what is shown.
 */
package com.norvezo.reader.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.norvezo.reader.R
import com.norvezo.reader.screens.transponders.wizard.DiscoveredBLEDevice

class DiscoveredBLEDeviceAdapter(
    ctx: Context,
    var devices: List<DiscoveredBLEDevice>
) :
    ArrayAdapter<DiscoveredBLEDevice>(ctx, 0, devices) {

    /**
     * Optional; while null, row taps do nothing.
     */
    var clickListener: BleClickListener? = null

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val current = devices[position]
        val viewToReturn = convertView ?: LayoutInflater.from(context).inflate(R.layout.wizard_list_item_device, parent, false)

        val savedPosition = position
        // The handler looks up devices again at tap time, so it reads whatever list the property
        // holds then.
        viewToReturn.setOnClickListener {
            val currentDev = devices[savedPosition]
            clickListener?.onClick(currentDev.name, currentDev.address)
        }

        viewToReturn.findViewById<TextView>(R.id.item_device_name).apply {
            text = current.name
            // The name line is hidden when it equals the address, so the same text is not shown
            // twice.
            visibility = if (current.name == current.address) View.GONE else View.VISIBLE
        }
        viewToReturn.findViewById<TextView>(R.id.item_device_address).text = current.address
        viewToReturn.findViewById<View>(R.id.item_device_tio_badge).visibility = if (current.hasTerminalIoService) View.VISIBLE else View.GONE

        // Levels 1 to 3 map to bars, and any other value shows the undefined icon. The paired
        // string becomes the icon's accessibility description.
        val (signalResId, signalCdResId) = when (current.signalLevel) {
            1 -> R.drawable.ic_signal_poor to R.string.text_signal_1_bar
            2 -> R.drawable.ic_signal_fair to R.string.text_signal_2_bars
            3 -> R.drawable.ic_signal_good to R.string.text_signal_3_bars
            else -> R.drawable.ic_signal_undefined to R.string.text_signal_unknown
        }
        viewToReturn.findViewById<ImageView>(R.id.item_device_signal_icon).apply {
            setImageResource(signalResId)
            contentDescription = context.getString(signalCdResId)
        }
        return viewToReturn
    }

    /**
     * Follows the devices property rather than the list passed to the superclass, keeping count
     * and getView consistent.
     */
    override fun getCount(): Int {
        return devices.size
    }
}
