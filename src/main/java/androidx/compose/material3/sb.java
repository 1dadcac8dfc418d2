/*
 * Composable content that draws nb's Icon with the checked flag captured at construction, or skips
 * itself when shouldExecute allows it.
 */
package androidx.compose.material3;

public final class sb implements t9.p_2 {
    /**
     * The checked flag handed to Icon on every run.
     */
    public final boolean a;

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        // For changed 3 the first argument is true and the low bit 1; for changed 2 it is false
        // and the low bit 0, so shouldExecute may return false and skipToGroupEnd runs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(1181873313, changed, -1, "androidx.compose.material3.SegmentedButton.<anonymous> (SegmentedButton.kt:140)");
            }
            nb.INSTANCE.Icon(this.a, null, null, composer, 3072, 6);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    public sb(boolean checked) {
        this.a = checked;
    }
}
