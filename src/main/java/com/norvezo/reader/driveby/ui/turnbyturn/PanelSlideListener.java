package com.norvezo.reader.driveby.ui.turnbyturn;

import android.view.View;

/**
 * Slide reports a continuous offset; state change passes the previous state, then the new state.
 */
public interface PanelSlideListener {
    void onPanelSlide(View view, float f);

    void onPanelStateChanged(View view, DriveByPanelSwitcher.PanelState panelState, DriveByPanelSwitcher.PanelState panelState2);
}
