/*
 * Turns clicks on a TurnActionPanel into TurnByTurnIntention events for the panel's
 * userActionListener. An id of 0 reports a checkbox change, and any other id reports a button
 * click. Nothing is sent while the listener is null.
 */
package com.norvezo.reader.ui.views;

import android.view.View;
import android.widget.CompoundButton;

import com.norvezo.reader.driveby.ui.turnbyturn.TurnByTurnIntention;
import com.norvezo.reader.driveby.ui.turnbyturn.TurnByTurnListener;

public final class ClickHandler implements View.OnClickListener {
    public final int id;
    public final TurnActionPanel owner;

    public ClickHandler(TurnActionPanel turnActionPanel, int i) {
        this.id = i;
        this.owner = turnActionPanel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TurnActionPanel turnActionPanel = this.owner;
        switch (this.id) {
            case 0:
                CompoundButton compoundButton = turnActionPanel.checkBox;
                // Reports the negation of the current checked state; a missing checkbox counts as
                // unchecked, so true is reported.
                boolean z = !(compoundButton != null ? compoundButton.isChecked() : false);
                TurnByTurnListener turnByTurnListener = turnActionPanel.userActionListener;
                if (turnByTurnListener != null) {
                    turnByTurnListener.onTurnByTurnIntention(new TurnByTurnIntention.CheckedChanged(z));
                }
                break;
            default:
                int i = TurnActionPanel.DEFAULT_VALUE;
                // A new intention object is built on each click, even when no listener is set.
                TurnByTurnIntention.ButtonClicked intention = new TurnByTurnIntention.ButtonClicked();
                TurnByTurnListener turnByTurnListener2 = turnActionPanel.userActionListener;
                if (turnByTurnListener2 != null) {
                    turnByTurnListener2.onTurnByTurnIntention(intention);
                }
                break;
        }
    }
}
