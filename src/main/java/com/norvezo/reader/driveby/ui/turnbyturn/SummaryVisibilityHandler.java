/*
 * Reacts to a slide direction code (-1 or 1) by updating the turn-by-turn bottom sheet summary. It
 * reads the panel switcher, ETA mode and summary view from a shared HardwareAssetOperations
 * instance.
 */
package com.norvezo.reader.driveby.ui.turnbyturn;

import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import com.norvezo.reader.ui.views.TBTBottomSheetSummary;

public final class SummaryVisibilityHandler implements functions.SemanticsBlock {
    public final HardwareAssetOperations state;
    public final LinearLayout container;

    public SummaryVisibilityHandler(HardwareAssetOperations state, LinearLayout container) {
        this.state = state;
        this.container = container;
    }

    @Override
    public final Object invoke(Object direction) {
        int slideDirection = (int) direction;
        HardwareAssetOperations operations = this.state;
        // Inactive operations skip every change below.
        if (!operations.active) {
            return kotlin.Unit.INSTANCE;
        }

        LinearLayout summaryContainer = this.container;
        DriveByPanelSwitcher panelSwitcher = operations.panelSwitcher;
        LiveData<TbtEtaMode> currentMode = operations.etaMode;
        TBTBottomSheetSummary summaryView = operations.summary;

        // For both directions, when the mode is OnlyShowReadCounts the ETA and read-count views
        // are swapped first. After that, -1 releases the visibility lock and 1 sets it. Any other
        // code changes nothing.
        if (slideDirection == -1) {
            if (currentMode.getValue() == TbtEtaMode.OnlyShowReadCounts) {
                panelSwitcher.swapEtaAndReadCounts(summaryView, summaryContainer);
            }
            summaryView.lockVisibleWithoutChangingState(false);
        } else if (slideDirection == 1) {
            if (currentMode.getValue() == TbtEtaMode.OnlyShowReadCounts) {
                panelSwitcher.swapEtaAndReadCounts(summaryView, summaryContainer);

            }
            // Locking happens after the optional swap, so the swapped arrangement is what stays
            // visible.
            summaryView.lockVisibleWithoutChangingState(true);
        }

        return kotlin.Unit.INSTANCE;
    }
}
