/*
 * No-argument action whose behaviour is chosen by lambdaId; the handler is cast to the type that
 * id expects. Id 0 hides the icons legend and starts or stops navigation on a DriveByActivity, id
 * 1 opens the offline maps screen from a DriveByActivity, and any other id flips a boolean
 * MutableState. A handler of the wrong type throws ClassCastException on invoke.
 */
package com.norvezo.reader.driveby.ui;

import android.content.Intent;
import android.view.View;

import androidx.compose.runtime.MutableState;

import com.norvezo.reader.databinding.FragmentDriveByPanelBinding;
import com.norvezo.reader.databinding.IncludeDrivebyExtradataBinding;
import com.norvezo.reader.driveby.ui.turnbyturn.TurnByTurnMenuReducer;
import com.norvezo.reader.screens.offlinemode.OfflineMapsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DriveByActionHandler implements Function0 {
    public final int lambdaId;
    public final Object handler;

    public DriveByActionHandler(Object obj, int i) {
        this.lambdaId = i;
        this.handler = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                DriveByActivity driveByActivity = (DriveByActivity) this.handler;
                FragmentDriveByPanelBinding fragmentDriveByPanelBinding = driveByActivity.panelBinding;
                IncludeDrivebyExtradataBinding includeDrivebyExtradataBinding;
                View view;
                // Each link from the panel binding to the legend view may be null; the legend is
                // hidden only when all are present. 8 is View.GONE.
                if (!(fragmentDriveByPanelBinding == null || (includeDrivebyExtradataBinding = fragmentDriveByPanelBinding.drivebyExtraData) == null || (view = includeDrivebyExtradataBinding.driveByIconsLegend) == null)) {
                    view.setVisibility(8);
                }
                TurnByTurnMenuReducer turnByTurnMenuReducer = driveByActivity.turnByTurnMenuReducer;
                if (turnByTurnMenuReducer != null) {
                    // Navigation is toggled even if the legend could not be hidden; a missing
                    // reducer skips it.
                    turnByTurnMenuReducer.startOrStopNavigation();
                }
                return Unit.INSTANCE;
            case 1:
                DriveByActivity.Companion codes;
                codes = DriveByActivity.Companion;
                DriveByActivity driveByActivity2 = (DriveByActivity) this.handler;
                Intent intent = new Intent(driveByActivity2, OfflineMapsActivity.class);
                driveByActivity2.startActivity(intent);
                return Unit.INSTANCE;
            default:
                DriveByActivity.Companion codes2;
                codes2 = DriveByActivity.Companion;
                MutableState mutableState = (MutableState) this.handler;
                // The current value must be a non-null Boolean, and it is replaced with its
                // negation; for example, false becomes true.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
        }
    }
}
