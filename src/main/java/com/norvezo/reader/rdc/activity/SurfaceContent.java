/*
 * Forms the middle layer of the internal-error screen. ThemedContent places this body inside the
 * activity theme, and this body opens a Material Surface whose content is InternalErrorContent.
 * The error state and the view model are captured at construction and passed down unchanged to
 * that inner content, so the whole chain shows one error state.
 */
package com.norvezo.reader.rdc.activity;

import androidx.compose.material.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.rdc.viewmodel.RdcState;
import com.norvezo.reader.rdc.viewmodel.RdcViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceContent implements Function2 {
    /**
     * The error being shown; it is only passed on to InternalErrorContent.
     */
    public final RdcState.ErrorState surfaceState;
    /**
     * Passed through to InternalErrorContent together with the error state.
     */
    public final RdcViewModel viewModel;

    public SurfaceContent(RdcState.ErrorState surfaceState, RdcViewModel viewModel) {
        this.surfaceState = surfaceState;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        if ((($changed & 3) != 2) || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // The trace key -800915839 is the key ThemedContent uses when it wraps this
                // object, so both refer to the same lambda.
                ComposerKt.traceEventStart(-800915839, $changed, -1, "com.norvezo.reader.rdc.activity.RdcActivity.setInternalErrorContent.<anonymous>.<anonymous> (RdcActivity.kt:156)");
            }

            // rememberComposableLambda keeps one lambda object per call site across recompositions
            // and updates its block. A new InternalErrorContent is built on each run, but the
            // Surface receives a stable lambda. All Surface settings except its content stay at
            // their defaults.
            SurfaceKt.Surface_F_jzlyU(null, null, 0L, 0L, null, 0.0F, ComposableLambdaKt.rememberComposableLambda(1611732157, true, new InternalErrorContent(surfaceState, viewModel), $composer, 54), $composer, 1572864, 63);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }

    }
}
