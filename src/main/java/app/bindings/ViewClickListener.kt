/*
 * Dispatches a click by mode to scrolling a ScrollView, navigating with a nav-graph id and
 * arguments, forwarding a BLE pairing request, or forwarding a trouble-code item click;
 * directionId doubles as scroll offset or list index.
 */
package app.bindings

import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import androidx.navigation.Navigation
import com.norvezo.reader.ui.adapter.BleDeviceAdapter
import com.norvezo.reader.ui.adapter.TroubleCodeAdapter

class ViewClickListener(
    val param: Any?,
    val directionId: Int,
    val mode: Int
) : View.OnClickListener {

    /**
     * Shorthand for navigation: mode 1 with the bundle stored as param.
     */
    constructor(directionId: Int, args: Bundle?) : this(args, directionId, 1)



    companion object {
        private const val MODE_SCROLL = 0
        private const val MODE_NAVIGATE = 1
        private const val MODE_BLE_PAIR = 2
    }

    override fun onClick(view: View) {
        when (mode) {
            MODE_SCROLL -> scrollToBottom(param as ScrollView, directionId)
            MODE_NAVIGATE -> navigate(param as Bundle?, view, directionId)
            MODE_BLE_PAIR -> pairDevice(param as BleDeviceAdapter, directionId)
            else -> handleTroubleCode(param as TroubleCodeAdapter, directionId, view)
        }
    }

    private fun scrollToBottom(sv: ScrollView, amount: Int) {
        // Targets the view's height plus the offset, for example 800 + 200 = 1000.
        sv.smoothScrollTo(0, sv.getHeight() + amount)
    }

    private fun navigate(args: Bundle?, view: View, directionId: Int) {
        Navigation.findNavController(view).navigate(directionId, args)
    }

    private fun pairDevice(adapter: BleDeviceAdapter, index: Int) {
        // Throws if index is outside the adapter's device list.
        val device = adapter.devices[index]
        adapter.pairClickListener?.onClick(device.name, device.address)
    }

    private fun handleTroubleCode(adapter: TroubleCodeAdapter, index: Int, view: View) {
        adapter.itemClickListener?.onItemClick(view, index)
    }
}
