/*
 * A click callback for the add dialog. Every branch first sets showDialog to false and then starts
 * the activity launcher. Kind 0 launches with the add-new-meter arguments and kind 1 with the ad
 * hoc read arguments. Any other kind launches with Unit and returns that same Unit.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;

import com.norvezo.syvivik.viewmodel.syvivik.GarraLinArgs;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/** Closes the add dialog and launches the chosen hardware flow. */
public final class HardwareLaunchAction implements Function0<Object> {
    /**
     * Must match the launcher it is paired with: kinds 0 and 1 need a launcher whose contract
     * takes GarraLinArgs, and other kinds need one that takes Unit.
     */
    public final int kind;
    public final MutableState showDialog;
    public final ManagedActivityResultLauncher launcher;

    public HardwareLaunchAction(MutableState showDialog, ManagedActivityResultLauncher launcher, int kind) {
        this.kind = kind;
        this.showDialog = showDialog;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    Boolean hidden = Boolean.FALSE;
                    // The dialog state is cleared before the launch call, so it is already false
                    // even if launch throws.
                    showDialog.setValue(hidden);
                    GarraLinArgs args = GarraLinArgs.Companion.addNewMeter();
                    launcher.launch(args);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Boolean hidden = Boolean.FALSE;
                    showDialog.setValue(hidden);
                    GarraLinArgs args = GarraLinArgs.Companion.addAdhocRead();
                    launcher.launch(args);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Boolean hidden = Boolean.FALSE;
                    showDialog.setValue(hidden);
                    Unit unit = Unit.INSTANCE;
                    launcher.launch(unit);
                    return unit;
                }
        }
    }
}
