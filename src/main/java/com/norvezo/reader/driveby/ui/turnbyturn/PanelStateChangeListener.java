/*
 * Turns panel state changes into a direction code: -1 when the panel collapses, +1 when it starts
 * being dragged up from collapsed. These are the same -1 and 1 values that
 * SummaryVisibilityHandler acts on.
 */
package com.norvezo.reader.driveby.ui.turnbyturn;

import android.view.View;

public final class PanelStateChangeListener implements PanelSlideListener {
    public final DriveByPanelSwitcher panelSwitcher;
    public final kotlin.jvm.functions.Function1 onDirectionChange;

    public PanelStateChangeListener(DriveByPanelSwitcher panelSwitcher, kotlin.jvm.functions.Function1 onDirectionChange) {
        this.panelSwitcher = panelSwitcher;
        this.onDirectionChange = onDirectionChange;
    }

    /**
     * Only discrete state transitions matter here, so slide offsets are ignored.
     */
    @Override
    public void onPanelSlide(View panel, float slideOffset) {
    }

    @Override
    public void onPanelStateChanged(View panelView, DriveByPanelSwitcher.PanelState previousState, DriveByPanelSwitcher.PanelState newState) {
        DriveByPanelSwitcher panel = this.panelSwitcher;

        // While touch is disabled, no direction is reported for any transition.
        if (panel.touchEnabled) {
            // A null new state is treated as collapsed and reports -1.
            if (newState == null || newState == DriveByPanelSwitcher.PanelState.COLLAPSED) {
                this.onDirectionChange.invoke(-1);
            } else if (previousState == DriveByPanelSwitcher.PanelState.COLLAPSED && newState == DriveByPanelSwitcher.PanelState.DRAGGING) {
                this.onDirectionChange.invoke(1);
            }
        }
    }
}
