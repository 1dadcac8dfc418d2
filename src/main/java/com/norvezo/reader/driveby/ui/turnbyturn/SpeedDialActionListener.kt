/*
 * Routes taps on turn-by-turn speed-dial items to the matching TurnByTurnSpeedDial toggle, flips
 * it, and passes the resulting command to the owner's listener.
 */
package com.norvezo.reader.driveby.ui.turnbyturn

import com.leinardi.android.speeddial.SpeedDialActionItem
import com.leinardi.android.speeddial.SpeedDialView

class SpeedDialActionListener(private val owner: TurnByTurnSpeedDial): SpeedDialView.OnActionSelectedListener {

    override fun onActionSelected(actionItem: SpeedDialActionItem?): Boolean {
        // The non-null assertion throws on a null item; an item belonging to neither toggle is
        // ignored.
        if(owner.panelToggle.containsActionItem(actionItem!!)) {
            val intention = owner.panelToggle.toggleAndGetIntention()
            owner.listener?.onTurnByTurnIntention(intention)
        } else if(owner.voiceToggle.containsActionItem(actionItem)) {
            val intention = owner.voiceToggle.toggleAndGetIntention()
            owner.listener?.onTurnByTurnIntention(intention)
        }

        // Returning true reports the selection as handled, so the speed dial library does not
        // close the menu.
        return true
    }
}
