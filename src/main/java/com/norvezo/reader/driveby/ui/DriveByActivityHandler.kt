/*
 * Acts as a one-argument callback whose kind picks the branch. Kinds 0 and 1 take a Context and
 * build the map fragment container and the data-bound panel for a DriveByActivity, storing the
 * fragment and binding on it. Kind 2 creates the turn-by-turn reducer once. Other kinds parse text
 * into an Int state. Kind 1 reads the host's mapBoxFragment, so it sees whatever kind 0 stored
 * before it.
 */
package com.norvezo.reader.driveby.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentContainerView

import com.norvezo.reader.R
import com.norvezo.reader.databinding.FragmentDriveByPanelBinding
import com.norvezo.reader.driveby.ui.turnbyturn.TbtMenuState
import com.norvezo.reader.driveby.ui.turnbyturn.TurnByTurnMenuReducer

class DriveByActivityHandler(private val kind: Int, private val owner: Any, private val extra: Any) : (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            // Container for the map fragment; an existing fragment under the same tag is replaced
            val context = value as Context
            val view: View = FragmentContainerView(context)
            val host = owner as DriveByActivity
            val containerId = host.mapFragmentContainerId
            view.id = containerId
            val tag = host.mapFragmentTag
            view.tag = tag
            // The fragment found here is kept only so it can be removed in the transaction below;
            // the host field is overwritten with the new fragment at the end.
            val existingFragment = host.supportFragmentManager.findFragmentByTag(tag)
            host.mapBoxFragment = existingFragment as? MapBoxFragment
            val mapFragment = MapBoxFragment()
            mapFragment.nestedScrollDispatcher = extra as NestedScrollDispatcher
            val transaction = host.supportFragmentManager.beginTransaction()
            val previousFragment = host.mapBoxFragment
            if (previousFragment != null) {
                transaction.remove(previousFragment)
            }
            val replaceTransaction = transaction.replace(containerId, mapFragment, tag)
            // DriveByActivityRunnable with kind 2 runs once this transaction is committed.
            replaceTransaction.runOnCommit(DriveByActivityRunnable(host, 2))
            // Committing after the state has been saved would throw IllegalStateException, so in
            // that case the transaction is dropped, yet the host still records the new fragment.
            if (!host.supportFragmentManager.isStateSaved) {
                replaceTransaction.commit()
            }
            host.mapBoxFragment = mapFragment
            view
        }
        1 -> {
            // Container for the drive-by panel, inflated through data binding
            val context = value as Context
            val layout = FrameLayout(context)
            val host = owner as DriveByActivity
            layout.id = host.panelContainerId
            val binding: FragmentDriveByPanelBinding? = DataBindingUtil.inflate(
                LayoutInflater.from(host),
                R.layout.fragment_drive_by_panel, layout, true
            )
            host.driveByPanelBinding = binding
            if (binding != null) {
                binding.readCounts = host.readCounts
            }
            // Receives the binding, which may be null, and the map fragment the host holds at this
            // moment.
            host.initializeFragments(host.driveByPanelBinding, host.mapBoxFragment)
            host.setDriveByBottomCountersAndLegendVisibility((extra as State<*>).value as TbtMenuState, true)
            layout
        }
        2 -> {
            if (value as Boolean) {
                val host = owner as DriveByActivity
                // The reducer is generated only once; later true values and any false value leave
                // it as it is.
                if (host.turnByTurnMenuReducer == null) {
                    host.turnByTurnMenuReducer = TurnByTurnMenuReducer.generate(extra as MapBoxFragment, host.driveByPanelSwitcher, host.mapBoxViewModel.txtStateData, host.mapBoxViewModel.tbtEtaModeState, host.mapBoxViewModel.showDriveByCountersState, host, host)
                }
            }
            Unit
        }
        else -> {
            // Text such as "12a" gives null and is ignored; "42" sets the state to 42 and then
            // calls the callback with 42.
            val number = (value as String).toIntOrNull()
            if (number != null) {
                (owner as MutableState<Int>).value = number
                (extra as (Any?) -> Any?)(number)
            }
            Unit
        }
    }
}
