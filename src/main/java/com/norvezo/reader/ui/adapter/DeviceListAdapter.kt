/*
 * Renders a list of discovered Bluetooth LE devices, one row per device, reusing recycled rows.
 * Each row shows the name, the address and a badge when the device offers the terminal IO service.
 * It also shows a signal icon and its spoken description, chosen from the signal level. A tap on a
 * row is passed to clickListener, if one is set.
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
import com.norvezo.reader.screens.transponders.wizard.DiscoveredBleDevice

class DeviceListAdapter(ctx: Context, var devices: List<DiscoveredBleDevice>) : ArrayAdapter<DiscoveredBleDevice>(ctx, 0, devices)
{
    /**
     * The count comes from devices rather than the list handed to ArrayAdapter, so assigning a new
     * list to devices changes the rows shown.
     */
    override fun getCount(): Int = devices.size

    override fun getView(pos: Int, convertView: View?, parent: ViewGroup): View
    {
        val device = devices[pos]
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.wizard_list_item_device, parent, false)

        // The device is looked up again at click time, by the position this row was last bound to.
        view.setOnClickListener { clickListener?.onClickInformation(devices[pos]) }

        view.findViewById<TextView>(R.id.item_device_name).apply {
            text = device.name
            // When a device has no separate name, the name equals the address, so the name line is
            // hidden to avoid showing the address twice.
            visibility = if (device.name == device.address) View.GONE else View.VISIBLE
        }

        view.findViewById<TextView>(R.id.item_device_address).text = device.address

        view.findViewById<View>(R.id.item_device_tio_badge).visibility = if (!device.hasTerminalIoService) View.GONE else View.VISIBLE

        // Levels 1 to 3 map to poor, fair and good; for example, level 2 gives the fair icon and
        // the "2 bars" text, and 0, 4 or any other value gives the undefined icon.
        val (signalResId, signalCdResId) = when (device.signalLevel)
        {
            1    -> R.drawable.ic_signal_poor      to R.string.text_signal_1_bar
            2    -> R.drawable.ic_signal_fair      to R.string.text_signal_2_bars
            3    -> R.drawable.ic_signal_good      to R.string.text_signal_3_bars
            else -> R.drawable.ic_signal_undefined to R.string.text_signal_unknown
        }

        view.findViewById<ImageView>(R.id.item_device_signal_icon).apply {
            setImageResource(signalResId)
            contentDescription = context.getString(signalCdResId)
        }

        return view
    }

    /**
     * When null, taps on rows are ignored.
     */
    var clickListener: DeviceClickListener? = null
}
