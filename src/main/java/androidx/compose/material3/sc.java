/*
 * Thumb content for a range slider. Each time it is invoked with a P9_2 scope, it draws
 * SliderDefaults' Thumb with the interaction source, colors and enabled flag captured at
 * construction. The scope is cast but not used. Unlike the other lambdas here, it never consults
 * shouldExecute, so its body runs on every call.
 */
package androidx.compose.material3;

public final class sc implements t9.q_2 {
    public final androidx.compose.foundation.interaction.o_2 a;
    public final Ub b;
    public final boolean c;

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((P9_2) scope, (androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(P9_2 scope, androidx.compose.runtime.Composer composer, int changed) {
        // Tracing wraps the Thumb call only while a trace is in progress; the start and end checks
        // must stay paired so each traceEventStart gets its traceEventEnd.
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(1348023737, changed, -1, "androidx.compose.material3.RangeSlider.<anonymous> (Slider.kt:713)");
        }
        SliderDefaults.INSTANCE.Thumb_9LiSoMs(this.a, null, this.b, this.c, 0L, composer, 196608, 18);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
    }

    public sc(androidx.compose.foundation.interaction.o_2 interactionSource, Ub colors, boolean enabled) {
        this.a = interactionSource;
        this.b = colors;
        this.c = enabled;
    }
}
