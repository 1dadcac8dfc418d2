/*
 * Reacts to the integer codes that PanelStateListener sends when the main menu panel moves. It
 * sends -1 on collapse and 1 when a drag starts from collapsed. While the controller is enabled,
 * both codes first swap the ETA and read-count views back if the ETA mode is OnlyShowReadCounts.
 * Code 1 then locks the summary visible, and code -1 releases that lock. Any other code does
 * nothing.
 */
package com.norvezo.reader.driveby.ui.turnbyturn;

import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import com.norvezo.reader.ui.views.TBTBottomSheetSummary;

import callbacks.ValueCallback;
import kotlin.Unit;

public final class EtaModeToggleCallback implements ValueCallback {
    public final TbtModeController state;
    public final LinearLayout container;

    @Override
    public final Object invoke(Object value) {
        // Unboxing throws if the value is null or not an Integer.
        int type = (Integer) value;
        TbtModeController currentState = this.state;
        
        // When the controller is disabled, nothing changes, but Unit is still returned.
        if (currentState.enabled) {
            LinearLayout container = this.container;
            DriveByPanelSwitcher switcher = currentState.panelSwitcher;
            LiveData etaMode = currentState.etaModeState;
            TBTBottomSheetSummary summary = currentState.bottomSheetSummary;

            if (type != -1) {
                if (type == 1) {
                    // The swap runs only in OnlyShowReadCounts mode; other modes leave the
                    // container as it is.
                    if (etaMode.getValue() == TbtEtaMode.OnlyShowReadCounts) {
                        switcher.swapEtaAndReadCounts(summary, container);
                    }
                    summary.lockVisibleWithoutChangingState(true);
                }
            } else {
                if (etaMode.getValue() == TbtEtaMode.OnlyShowReadCounts) {
                    switcher.swapEtaAndReadCounts(summary, container);
                }
                summary.lockVisibleWithoutChangingState(false);
            }
        }
        return Unit.INSTANCE;
    }

    public EtaModeToggleCallback(TbtModeController state, LinearLayout container) {
        this.state = state;
        this.container = container;
    }
}
