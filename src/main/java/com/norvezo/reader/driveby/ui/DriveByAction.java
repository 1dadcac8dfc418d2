/*
 * Zero-argument action whose behaviour is chosen by kind, and whose target must match that kind.
 * Kind 0 expects a DriveByActivity and starts or stops navigation, kind 1 expects a
 * DriveByActivity and opens the offline maps screen, and any other kind expects a Boolean
 * MutableState and flips it. A mismatched target throws ClassCastException at invoke, and every
 * branch returns Unit.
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

public final class DriveByAction implements Function0 {
    public final int kind;
    public final Object target;

    public DriveByAction(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.target;
        switch (this.kind) {
            // Hides the icons legend (8 is View.GONE) only when the whole binding chain exists,
            // then asks the menu reducer to start or stop navigation. A null binding or reducer
            // just skips that step.
            case 0:
                DriveByActivity driveByActivity = (DriveByActivity) obj;
                FragmentDriveByPanelBinding fragmentDriveByPanelBinding = driveByActivity.panelBinding;
                if (fragmentDriveByPanelBinding != null) {
                    IncludeDrivebyExtradataBinding includeDrivebyExtradataBinding = fragmentDriveByPanelBinding.drivebyExtraData;
                    if (includeDrivebyExtradataBinding != null) {
                        View view = includeDrivebyExtradataBinding.driveByIconsLegend;
                        if (view != null) {
                            view.setVisibility(8);
                        }
                    }
                }
                TurnByTurnMenuReducer turnByTurnMenuReducer = driveByActivity.turnByTurnMenuReducer;
                if (turnByTurnMenuReducer != null) {
                    turnByTurnMenuReducer.startOrStopNavigation();
                }
                return Unit.INSTANCE;
            case 1:
                DriveByActivity.Companion companion = DriveByActivity.Companion;
                ((DriveByActivity) obj).startActivity(new Intent((Context) obj, (Class<?>) OfflineMapsActivity.class));
                return Unit.INSTANCE;
            default:
                DriveByActivity.Companion activityCompanion = DriveByActivity.Companion;
                MutableState state = (MutableState) obj;
                // Inverts the stored Boolean, so true becomes false and false becomes true.
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                return Unit.INSTANCE;
        }
    }
}
