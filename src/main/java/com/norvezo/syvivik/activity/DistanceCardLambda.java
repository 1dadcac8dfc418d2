/*
 * Re-runs the DistanceCard composable with the captured modifier, distance, meter and changed
 * flags each time Compose invokes it with a Composer and an int. The incoming int is unboxed and
 * then ignored, so only the captured flags reach the call.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.norvezo.domain.MeterInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Invoked for [DistanceCard]. */
public final class DistanceCardLambda implements Function2 {

    @Override
    public final Object invoke(Object i, Object o) {
        final Composer $composer = (Composer) i;
        ((Integer) o).intValue();
        // ORs 1 into the captured flags before updateChangedFlags, so the re-run is marked as a
        // forced call; for example, captured flags of 4 are passed on as 5.
        DistanceCardKt.DistanceCard(this.modifier, this.distance, this.meter, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }

    public final androidx.compose.ui.Modifier modifier;

    public final double distance;

    public final MeterInfo meter;

    /**
     * Flags captured from the original call and reused unchanged on every re-run.
     */
    public final int changedFlags;

    public DistanceCardLambda(final androidx.compose.ui.Modifier modifier, final double distance, final MeterInfo meter, final int changedFlags) {
        this.modifier = modifier;
        this.distance = distance;
        this.meter = meter;
        this.changedFlags = changedFlags;
    }
}
