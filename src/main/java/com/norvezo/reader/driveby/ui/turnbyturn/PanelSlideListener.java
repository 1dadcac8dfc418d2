/*
 * Receives continuous slide offsets, and discrete state transitions with both the old and new
 * state, for a DriveByPanelSwitcher panel.
 */
package com.norvezo.reader.driveby.ui.turnbyturn;

import android.view.View;

public interface PanelSlideListener {
    void onPanelSlide(View panel, float slideOffset);

    void onPanelStateChanged(View panel, DriveByPanelSwitcher.PanelState previousState, DriveByPanelSwitcher.PanelState newState);
}
