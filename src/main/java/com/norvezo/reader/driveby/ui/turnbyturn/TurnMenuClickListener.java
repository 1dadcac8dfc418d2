/*
 * Dialog button handler that turns a chosen LocationState into a TbtCommand for the reducer's
 * intention listener. Kind 0 sends LocationSelected with the state's id and location. Any other
 * kind sends AttemptedLocation with its include-attempted flag and location.
 */
package com.norvezo.reader.driveby.ui.turnbyturn;

import android.content.DialogInterface;

public final class TurnMenuClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final TbtMenuState.LocationState item;
    public final TurnByTurnMenuReducer reducer;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TurnByTurnMenuReducer activeReducer = this.reducer;
        TbtMenuState.LocationState state = this.item;

        if (this.kind != 0) {
            activeReducer.intentionListener.onTurnByTurnIntention(new TbtCommand.AttemptedLocation(state.getIncludeAttempted(), state.getLocation()));
        } else {
            activeReducer.intentionListener.onTurnByTurnIntention(new TbtCommand.LocationSelected(state.getId(), state.getLocation()));
        }
    }

    public TurnMenuClickListener(TurnByTurnMenuReducer reducer, TbtMenuState.LocationState item, int i) {
        this.kind = i;
        this.reducer = reducer;
        this.item = item;
    }
}
