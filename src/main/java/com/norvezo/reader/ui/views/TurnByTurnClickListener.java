/*
 * Click handler that turns taps on the turn-by-turn controls into intentions for the owner's
 * intention listener. Mode 0 reports the toggle's next checked state; every other mode reports an
 * action click. The owner's toggle button and listener are read on each click, so changes after
 * construction take effect.
 */
package com.norvezo.reader.ui.views;

import android.view.View;
import android.widget.CompoundButton;

import com.norvezo.reader.driveby.ui.turnbyturn.TurnByTurnIntention;
import com.norvezo.reader.driveby.ui.turnbyturn.TurnByTurnIntentionListener;

public final class TurnByTurnClickListener implements View.OnClickListener {

    public final int mode;
    public final TurnByTurnControls owner;

    public TurnByTurnClickListener(TurnByTurnControls owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        TurnByTurnControls owner = this.owner;
        switch (mode) {
            case 0: {
                // Reports the state the toggle is switching to.
                CompoundButton toggle = owner.toggleButton;
                // A missing toggle counts as unchecked, so it reports true; a checked toggle
                // reports false.
                boolean newState = !(toggle != null ? toggle.isChecked() : false);
                // With no listener set, the click is dropped without error.
                TurnByTurnIntentionListener listener = owner.intentionListener;
                if (listener != null) {
                    listener.onTurnByTurnIntention(new TurnByTurnIntention.ToggleChanged(newState));
                }
                return;
            }
            // Any mode other than 0 lands here. The intention is created even when no listener is
            // set, but it is then discarded.
            default: {
                TurnByTurnIntention.ActionClicked intention = new TurnByTurnIntention.ActionClicked();
                TurnByTurnIntentionListener listener = owner.intentionListener;
                if (listener != null) {
                    listener.onTurnByTurnIntention(intention);
                }
                return;
            }
        }
    }
}
