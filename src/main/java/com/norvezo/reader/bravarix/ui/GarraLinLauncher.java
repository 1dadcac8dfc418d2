/*
 * Builds the no-argument action behind two dialog choices. It hides the dialog, then, only if the
 * view model allows a foreground operation, starts an activity for result with arguments for
 * either a new meter or an ad hoc read.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;

import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel;
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinArgs;

import kotlin.jvm.functions.Function0;

// Closes the dialog and launches either the new meter flow (kind 0) or the ad hoc read flow.
public final class GarraLinLauncher implements Function0<Object> {
    public final int kind;
    /**
     * Holds a Boolean; setting it to false hides the dialog.
     */
    public final MutableState dialogVisible;
    public final BravaRixViewModel bravaRixViewModel;
    /**
     * The GarraLinArgs are sent through this launcher, so its result is handled by whatever
     * callback it was registered with.
     */
    public final ManagedActivityResultLauncher launcher;

    public GarraLinLauncher(MutableState dialogVisible, BravaRixViewModel bravaRixViewModel, ManagedActivityResultLauncher launcher, int kind) {
        this.kind = kind;
        this.dialogVisible = dialogVisible;
        this.bravaRixViewModel = bravaRixViewModel;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The dialog is hidden before the check, so it closes even when the launch is
                // refused and nothing else happens.
                this.dialogVisible.setValue(Boolean.FALSE);
                if (this.bravaRixViewModel.canStartForegroundOperation()) {
                    this.launcher.launch(GarraLinArgs.Companion.addNewMeter());
                }
                return kotlin.Unit.INSTANCE;
            default:
                this.dialogVisible.setValue(Boolean.FALSE);
                if (this.bravaRixViewModel.canStartForegroundOperation()) {
                    this.launcher.launch(GarraLinArgs.Companion.addAdhocRead());
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
