/*
 * Content lambda that forwards ten captured values, unchanged, to g7_2.DropdownMenuContent_Qj0Zi0g
 * along with the current composer and a computed mask. It skips instead when shouldExecute allows.
 * The values are fixed at construction, so every run passes the same modifier, states, shape,
 * colour, elevations, border and content.
 */
package androidx.compose.material3;

public final class t_2 implements t9.p_2 {
    public final androidx.compose.ui.A_2 a;
    public final androidx.compose.animation.core.a0_2 b;
    public final androidx.compose.runtime.c1_2 c;
    public final androidx.compose.foundation.c1_2 d;
    public final androidx.compose.ui.graphics.w1_2 e;
    /**
     * The colour and both elevations are kept as primitives, so they reach the call without
     * boxing.
     */
    public final long f;
    public final float g;
    public final float h;
    public final androidx.compose.foundation.s_2 i;
    public final t9.q_2 j;

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        // For changed 2 the first argument is false and the low bit 0, so the composer may skip
        // the menu content and skipToGroupEnd runs instead.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-917492520, changed, -1, "androidx.compose.material3.DropdownMenu.<anonymous> (AndroidMenu.android.kt:73)");
            }
            // The flags combine a0_2.$stable shifted left by 3 with 0x180; a $stable of 0 gives
            // 0x180 (384), and 1 gives 0x188 (392).
            int flags = androidx.compose.animation.core.a0_2.$stable << 3 | 0x180;
            g7_2.DropdownMenuContent_Qj0Zi0g(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, composer, flags);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    public t_2(androidx.compose.ui.A_2 modifier, androidx.compose.animation.core.a0_2 expandedState, androidx.compose.runtime.c1_2 transformOriginState, androidx.compose.foundation.c1_2 scrollState, androidx.compose.ui.graphics.w1_2 shape, long containerColor, float tonalElevation, float shadowElevation, androidx.compose.foundation.s_2 border, t9.q_2 content) {
        this.a = modifier;
        this.b = expandedState;
        this.c = transformOriginState;
        this.d = scrollState;
        this.e = shape;
        this.f = containerColor;
        this.g = tonalElevation;
        this.h = shadowElevation;
        this.i = border;
        this.j = content;
    }
}
