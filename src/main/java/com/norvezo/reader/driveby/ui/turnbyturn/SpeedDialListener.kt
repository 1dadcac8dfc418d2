/*
 * Routes a tapped speed dial action to whichever of the owner's two toggles holds that item, flips
 * that toggle and forwards the resulting intention to the owner's listener when one is set.
 */
package com.norvezo.reader.driveby.ui.turnbyturn

import com.leinardi.android.speeddial.SpeedDialActionItem
import com.leinardi.android.speeddial.SpeedDialView

class SpeedDialListener(private val owner: TbtSpeedDialController) : SpeedDialView.OnActionSelectedListener
{
    override fun onActionSelected(item: SpeedDialActionItem?): Boolean
    {
        with(owner) {
            // A null item throws here; an item that neither toggle holds changes nothing, yet true
            // is still returned.
            if (panelToggle.containsActionItem(item!!))
            {
                val state = panelToggle.toggleAndGetIntention()
                listener?.onTurnByTurnIntention(state)
            }
            else if (voiceToggle.containsActionItem(item))
            {
                val state = voiceToggle.toggleAndGetIntention()
                listener?.onTurnByTurnIntention(state)
            }
        }

        return true
    }
}
