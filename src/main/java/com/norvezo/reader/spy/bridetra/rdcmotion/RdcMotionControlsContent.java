/*
 * Captures every argument of a RdcMotionSpyControls call so the same call can be replayed later
 * with just a Composer. On invoke it ignores the integer argument, adjusts the stored changed mask
 * and calls RdcMotionSpyControlsHost with the saved view models, connection flag, three long
 * values and action callback.
 */
package com.norvezo.reader.spy.bridetra.rdcmotion;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RdcMotionControlsContent implements Function2 {
    public final IzarSpyViewModel viewModel;
    public final BluetoothConnectionViewModel connectionViewModel;
    public final boolean connected;
    public final long firstValue;
    public final long secondValue;
    public final long thirdValue;
    public final Function0 onAction;
    /**
     * The changed-parameter mask from the first call, which invoke modifies before each replay.
     */
    public final int changedFlags;
    /**
     * Passed through untouched as the final argument of the replayed call.
     */
    public final int stableFlags;

    public RdcMotionControlsContent(IzarSpyViewModel izarSpyViewModel, BluetoothConnectionViewModel bluetoothConnectionViewModel, boolean z, long j, long j2, long j3, Function0 actionCallback, int i, int i2) {
        this.viewModel = izarSpyViewModel;
        this.connectionViewModel = bluetoothConnectionViewModel;
        this.connected = z;
        this.firstValue = j;
        this.secondValue = j2;
        this.thirdValue = j3;
        this.onAction = actionCallback;
        this.changedFlags = i;
        this.stableFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer pVar = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORing in bit 0 forces the replay to run instead of skipping, and updateChangedFlags then
        // adjusts the rest of the mask for a re-entry of the same call.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        RdcMotionSpyControlsHost.RdcMotionSpyControls_EMNEwkI(this.viewModel, this.connectionViewModel, this.connected, this.firstValue, this.secondValue, this.thirdValue, this.onAction, pVar, iUpdateChangedFlags, this.stableFlags);
        return Unit.INSTANCE;
    }
}
