/*
 * Handles clicks on the drive-by panel by invoking onCollapsedClick, but only when the panel
 * switcher accepts touch and reports the COLLAPSED state.
 */
package com.norvezo.reader.driveby.ui.turnbyturn;

import android.view.View;

public final class PanelClickListener implements View.OnClickListener {
    public final DriveByPanelSwitcher panelSwitcher;
    public final kotlin.jvm.functions.Function0 onCollapsedClick;

    public PanelClickListener(DriveByPanelSwitcher panelSwitcher, kotlin.jvm.functions.Function0 onCollapsedClick) {
        this.panelSwitcher = panelSwitcher;
        this.onCollapsedClick = onCollapsedClick;
    }

    @Override
    public final void onClick(View v) {
        DriveByPanelSwitcher panel = this.panelSwitcher;
        // A click while touch is disabled, or while the panel is expanded or dragging, does
        // nothing.
        if (panel.touchEnabled) {
            if (panel.getPanelState() == DriveByPanelSwitcher.PanelState.COLLAPSED) {
                this.onCollapsedClick.invoke();
            }
        }
    }
}
