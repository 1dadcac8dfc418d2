/*
 * Content lambda that passes a captured icon, content and padding to zb.a. It calls skipToGroupEnd
 * instead when shouldExecute lets the group be skipped. The three values are fixed at
 * construction, so every run passes the same ones.
 */
package androidx.compose.material3;

public final class tb implements t9.p_2 {
    public final t9.p_2 a;
    public final t9.p_2 b;
    public final androidx.compose.foundation.layout.J1_2 c;

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        // For changed 3 the first argument is true and the low bit 1; for changed 2 it is false
        // and the low bit 0, which allows a skip.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(1717860164, changed, -1, "androidx.compose.material3.SegmentedButton.<anonymous> (SegmentedButton.kt:167)");
            }
            // The arguments go out in the constructor's order, icon, content, padding, followed by
            // a fixed 0.
            zb.a(this.a, this.b, this.c, composer, 0);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    public tb(t9.p_2 icon, t9.p_2 content, androidx.compose.foundation.layout.J1_2 contentPadding) {
        this.a = icon;
        this.b = content;
        this.c = contentPadding;
    }
}
