/*
 * Turns one click into one of four actions chosen by the mode fixed at construction: scrolling a
 * ScrollView, navigating with arguments, reporting a discovered device, or forwarding an item
 * click. The two-argument constructor always picks navigation, and the three-argument one accepts
 * any mode. onClick casts theThing to the type that mode needs, so a mismatched pair fails with a
 * ClassCastException only when clicked.
 */
package app.binding

import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import androidx.navigation.Navigation
import com.norvezo.reader.ui.adapter.DiscoveredBLEDeviceAdapter
import com.norvezo.reader.ui.adapter.TroubleCodeAdapter

/**
 * mode decides what theThing is: 0 ScrollView, 1 navigation Bundle, 2 DiscoveredBLEDeviceAdapter, otherwise
 * TroubleCodeAdapter. action is then a pixel offset, destination id or list position.
 */
class ActionClickListener : View.OnClickListener {
    private val action: Int
    private val theThing: Any
    private val mode: Int

    constructor (action: Int, bundle: Bundle){
        mode = 1
        this.action = action
        theThing = bundle
    }

    constructor(theThing: Any, actionIdParam: Int, mode: Int) {

        this.mode = mode
        this.theThing = theThing
        this.action = actionIdParam
    }

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val scrollTarget = theThing as ScrollView

                // Target is the view's own height plus action; for example, height 800 and action
                // 200 scroll toward y 1000.
                scrollTarget.smoothScrollTo(0, scrollTarget.height + action)
            }
            1 -> {
                Navigation.findNavController(view).navigate(action,  (theThing as Bundle))
            }
            2 -> {
                val deviceListAdapter = theThing as DiscoveredBLEDeviceAdapter
                // action is used as the index of the clicked device.
                val clickedDevice = deviceListAdapter.devices.get(action)

                deviceListAdapter.clickListener?.onClick(clickedDevice.name, clickedDevice.address)
            }
            else -> {
                (theThing as TroubleCodeAdapter).onItemClickListener
                    ?.onItemClick(view, action)
            }
        }
    }
}
