/*
 * Compose content lambda that draws the fragment's MeterMapFragment. It skips the call entirely
 * when the composer reports no changed inputs, and it brackets the call with trace events only
 * while tracing runs.
 */
package com.norvezo.reader.screens.progresstracking;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FragmentMapContent implements Function2 {
    public final ProgressTrackingFragment fragment;

    public FragmentMapContent(ProgressTrackingFragment progressTrackingFragment) {
        this.fragment = progressTrackingFragment;
    }

    /**
     * Generic Function2 entry point: it unboxes the changed flags to an int, delegates, and always
     * returns Unit.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Low two bits equal to 2 mean no input changed. For example, changed = 6 gives 6 & 3 = 2,
        // so a skipping composer reuses the whole group.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1421554644, changed, -1, "com.norvezo.reader.screens.progresstracking.ProgressTrackingFragment.onCreateView.<anonymous>.<anonymous> (ProgressTrackingFragment.kt:84)");
        }
        this.fragment.MeterMapFragment(composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
