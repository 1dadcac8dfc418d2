/*
 * Dispatches drive by view callbacks by kind. The meaning of this2 and this3 depends on the kind:
 * kind 0 creates the turn-by-turn menu reducer the first time the menu becomes visible, and kind 1
 * builds the panel frame, inflates its binding and sets up the fragments. Kind 2 parses a string
 * into a number, stores it and forwards it, and any other kind flips a map layer's visibility.
 * Every cast is unchecked, so the caller must pass the pairing each kind expects.
 */
package com.norvezo.reader.driveby.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.databinding.DataBindingUtil

import com.norvezo.reader.R
import com.norvezo.reader.databinding.FragmentDriveByPanelBinding
import com.norvezo.reader.driveby.mvvm.MapStyleHolder
import com.norvezo.reader.driveby.ui.turnbyturn.TbtMenuState
import com.norvezo.reader.driveby.ui.turnbyturn.TurnByTurnMenuReducer
import com.norvezo.reader.gis.GisSettings

import maplayers.AlterStyleEvent
import maplayers.LayerSetting

// Callbacks used by the drive by views, selected by kind
class DriveByBindingCallback(val kind: Int, val this2: Any, val this3: Any) : (Any) -> Any? {
    override fun invoke(p1: Any): Any? {
        return when (kind) {
            0 -> {
                val isVisible = p1 as Boolean
                if (isVisible) {
                    val thisActivity = this2 as DriveByActivity
                    // The reducer is created only once and is reused on later shows. Hiding the
                    // menu leaves it in place.
                    if (thisActivity.tbtMenuReducer == null) {
                        // Generate a new instance of the TbtMenuReducer and initialize it
                        thisActivity.tbtMenuReducer =
                            TurnByTurnMenuReducer.generate(
                                this3 as MapBoxFragment,
                                thisActivity.driveByPanelSwitcher,
                                thisActivity.mapBoxViewModel.txtStateData,
                                thisActivity.mapBoxViewModel.tbtEtaModeState,
                                thisActivity.mapBoxViewModel.showDriveByCountersState,
                                thisActivity,
                                thisActivity
                            )
                    }
                }
                Unit
            }
            1 -> {
                val c = p1 as Context
                val thisActivity = this2 as DriveByActivity
                FrameLayout(c).apply { id = thisActivity.driveByPanelSwitcherId }.also {
                    // The layout is inflated straight into the new frame. If the binding comes
                    // back null, readCounts is never set and null is passed on to
                    // initializeFragments.
                    thisActivity.binding = DataBindingUtil.inflate<FragmentDriveByPanelBinding>(LayoutInflater.from(thisActivity), R.layout.fragment_drive_by_panel, it, true)?.apply { readCounts = thisActivity.readCounts }
                    thisActivity.initializeFragments(thisActivity.binding, thisActivity.mapBoxFragment)
                    // The panel's counters and legend are set up from the current menu state at
                    // the moment the panel is built.
                    thisActivity.setDriveByBottomCountersAndLegendVisibility((this3 as State<TbtMenuState>).value, true)
                }
            }
            2 -> {
                (p1 as String).toIntOrNull()?.also {
                    (this2 as MutableState<Int>).value = it
                    (this3 as (Int) -> Unit).invoke(it)
                }
                Unit
            }
            else -> { val its: LayerSetting = p1 as LayerSetting; (this3 as MapStyleHolder).onGisSettingsChange(AlterStyleEvent.LayerVisibilityEvent((this2 as State<GisSettings>).value.activeStyle, its, !its.visible)); Unit }
        }
    }
}
