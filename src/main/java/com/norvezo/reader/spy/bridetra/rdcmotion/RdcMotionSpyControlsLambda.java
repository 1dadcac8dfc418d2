/*
 * Captures every argument of one RdcMotionSpyControls_EMNEwkI call so that Compose can re-run that
 * exact call during recomposition. The constructor stores the values, and invoke replays them with
 * the Composer it is handed, adjusting only the changed flags.
 */
package com.norvezo.reader.spy.bridetra.rdcmotion;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs {@code RdcMotionSpyControls_EMNEwkI} with the captured arguments.
 */
public final class RdcMotionSpyControlsLambda implements Function2 {
    public final boolean $running;
    /**
     * Colours are held as packed long values; the direct call in SpyActivityContentLambda passes
     * 0L for all three.
     */
    public final long $colorPrimary;
    public final long $colorOnPrimary;
    public final long $colorSurface;
    public final BluetoothConnectionViewModel $bluetoothVm;
    public final int $changed;
    /**
     * Handed back unchanged as the last argument, whereas $changed is recomputed on each replay.
     */
    public final int $flags;
    /**
     * Named clickAction in the constructor; it is passed as the seventh argument, just before the
     * Composer.
     */
    public final Function0 $onAction;
    public final IzarSpyViewModel $spyVm;

    public RdcMotionSpyControlsLambda(IzarSpyViewModel izarSpyViewModel,
                                      BluetoothConnectionViewModel bluetoothConnectionViewModel,
                                      boolean running,
                                      long colorPrimary,
                                      long colorOnPrimary,
                                      long colorSurface,
                                      Function0 clickAction,
                                      int changed,
                                      int flags) {
        this.$spyVm = izarSpyViewModel;
        this.$bluetoothVm = bluetoothConnectionViewModel;
        this.$running = running;
        this.$colorPrimary = colorPrimary;
        this.$colorOnPrimary = colorOnPrimary;
        this.$colorSurface = colorSurface;
        this.$onAction = clickAction;
        this.$changed = changed;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORing in 1 sets the force bit so that the replayed call runs its body rather than
        // skipping; the integer in obj2 is unboxed but ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        RdcMotionSpyControlsKt.RdcMotionSpyControls_EMNEwkI(
                this.$spyVm, this.$bluetoothVm, this.$running, this.$colorPrimary, this.$colorOnPrimary,
                this.$colorSurface, this.$onAction, composer, updateChangedFlags, this.$flags);
        return Unit.INSTANCE;
    }
}
