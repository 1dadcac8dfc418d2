/*
 * Turns panel state transitions into the integer codes that a ValueCallback such as
 * EtaModeToggleCallback expects, but only while the switcher's main menu is active.
 */
package com.norvezo.reader.driveby.ui.turnbyturn;

import android.view.View;

import callbacks.ValueCallback;

public final class PanelStateListener implements PanelSlideListener {
    public final DriveByPanelSwitcher panelSwitcher;
    public final ValueCallback onStateChange;

    /**
     * Slide offsets are ignored; only state changes produce codes.
     */
    @Override
    public void onPanelSlide(View panel, float slideOffset) {
    }

    @Override
    public void onPanelStateChanged(View panel, DriveByPanelSwitcher.PanelState previousState, DriveByPanelSwitcher.PanelState newState) {
        if (this.panelSwitcher.mainMenuActive) {
            // A null new state is treated like collapsed, so it also sends -1.
            if (newState == null || newState == DriveByPanelSwitcher.PanelState.COLLAPSED) {
                this.onStateChange.invoke(-1);
            } else if (newState == DriveByPanelSwitcher.PanelState.DRAGGING && previousState == DriveByPanelSwitcher.PanelState.COLLAPSED) {
                this.onStateChange.invoke(1);
            }
        }
    }

    public PanelStateListener(DriveByPanelSwitcher panelSwitcher, ValueCallback onStateChange) {
        this.panelSwitcher = panelSwitcher;
        this.onStateChange = onStateChange;
    }
}
