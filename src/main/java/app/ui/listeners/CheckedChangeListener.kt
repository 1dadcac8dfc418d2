/*
 * Routes a checked-state change to one of four handlers picked by code, and each handler casts obj
 * to the type it expects. Code 0 forwards the change to a chip's two stored listeners, and 1 hands
 * it to a schedule list fragment. Code 2 turns it into a camera auto-recentering cancel message
 * for the turn-by-turn options view. Any other value updates the manual mode of a Cyble5Fragment.
 */
package app.ui.listeners

import android.widget.CompoundButton
import com.norvezo.reader.driveby.ui.turnbyturn.config.messages.MapInstructionMessage
import com.google.android.material.chip.Chip
import com.google.android.material.internal.t_2
import com.norvezo.reader.driveby.ui.turnbyturn.TbtState
import com.norvezo.reader.screens.replacements.miureaders.Cyble5Fragment
import com.norvezo.reader.screens.scheduleselection.ScheduleListFragment
import com.norvezo.reader.ui.views.TbtOptionsView

/** Shared checked-change listener; [code] selects how [obj] reacts to the change. */
class CheckedChangeListener(
    val obj: Any?,
    val code: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        // Each branch casts obj unchecked, so a code paired with the wrong object type throws
        // ClassCastException.
        val obj = this.obj

        when (code) {
            0 -> {

                val chip = obj as Chip

                // Either stored listener may be null; each is called only when set, and the
                // internal one is called first.
                val internalListener: t_2? = chip.j
                if (internalListener != null) {
                    (internalListener as com.google.android.material.internal.a_2).onCheckedChanged(chip, isChecked)
                }

                val checkedChangeListener = chip.i

                if (checkedChangeListener != null) {
                    checkedChangeListener.onCheckedChanged(compoundButton, isChecked)
                }
            }
            1 -> {

                val scheduleFragment = obj as ScheduleListFragment

                ScheduleListFragment.handleCheckedChange(scheduleFragment, compoundButton, isChecked)
            }
            2 -> {

                val tbtOptionsView = obj as TbtOptionsView

                // The message is built from isChecked even when no listener is set, and in that
                // case it is dropped.
                val forCameraAutoRecentering = MapInstructionMessage.forCameraAutoRecenteringEnabled(isChecked)

                val listener = tbtOptionsView.userActionListener

                if (listener != null) {
                    val cancelMessage = TbtState.CameraMessage.CancelMessage(forCameraAutoRecentering)

                    listener.onTurnByTurnIntention(cancelMessage)
                }
            }
            else -> {

                val cyble5Fragment = obj as Cyble5Fragment

                // The manual mode is updated only once the fragment's primaryButton exists.
                if (cyble5Fragment.primaryButton != null) {

                    cyble5Fragment.updateManualMode(isChecked)
                }
            }
        }
    }
}
