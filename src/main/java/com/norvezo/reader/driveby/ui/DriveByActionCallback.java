/*
 * Runs one of three drive-by UI actions when invoked, chosen by actionCode and applied to target:
 * opening offline maps, starting or stopping turn-by-turn navigation, or flipping a boolean state.
 * The target's type must match the code, because each branch casts it without a check.
 */
package com.norvezo.reader.driveby.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.compose.runtime.MutableState;

import com.norvezo.reader.databinding.FragmentDriveByPanelBinding;
import com.norvezo.reader.databinding.IncludeDrivebyExtradataBinding;
import com.norvezo.reader.driveby.ui.turnbyturn.TurnByTurnMenuReducer;
import com.norvezo.reader.screens.offlinemode.OfflineMapsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Callback for several drive-by actions, selected by actionCode.
public final class DriveByActionCallback implements Function0 {
    /**
     * 0 opens offline maps, 1 toggles navigation, and any other value flips a MutableState.
     */
    public final int actionCode;
    public final Object target;

    @Override
    public final Object invoke() {
        Object target = this.target;
        switch (this.actionCode) {
            case 0:
                DriveByActivity driveByActivity = (DriveByActivity) target;
                DriveByActivity.Companion companion = DriveByActivity.Companion;
                // Uses the drive-by activity as the context, so offline maps opens from the
                // drive-by screen.
                driveByActivity.startActivity(new Intent((Context) driveByActivity, (Class<?>) OfflineMapsActivity.class));
                return Unit.INSTANCE;
            case 1:
                DriveByActivity activity = (DriveByActivity) target;
                FragmentDriveByPanelBinding binding = activity.binding;
                View view = null;
                // A missing binding or a missing extra-data include leaves view null, and the
                // legend is then left as it is.
                IncludeDrivebyExtradataBinding includeDrivebyExtradataBinding = binding != null ? binding.drivebyExtraData : null;
                if (includeDrivebyExtradataBinding != null) {
                    view = includeDrivebyExtradataBinding.driveByIconsLegend;
                }
                if (view != null) {
                    // 8 is View.GONE, so the icons legend is hidden and gives up its layout space
                    // before navigation is toggled.
                    view.setVisibility(8);
                }
                TurnByTurnMenuReducer tbtMenuReducer = activity.tbtMenuReducer;
                if (tbtMenuReducer != null) {
                    tbtMenuReducer.startOrStopNavigation();
                }
                return Unit.INSTANCE;
            default:
                // Toggles a boolean compose state.
                MutableState state = (MutableState) target;
                // The state must hold a non-null Boolean, because the cast and unboxing fail
                // otherwise.
                state.setValue(!(Boolean) state.getValue());
                return Unit.INSTANCE;
        }
    }

    public DriveByActionCallback(Object obj, int i) {
        this.actionCode = i;
        this.target = obj;
    }
}
