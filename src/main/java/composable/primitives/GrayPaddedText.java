/*
 * Composes a single Text that shows the captured string in gray with zero padding, and skips
 * itself when the composer reports it can.
 */
package composable.primitives;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import kotlin.jvm.functions.Function2;

public final class GrayPaddedText implements Function2 {
    public final String $text;

    public GrayPaddedText(String text) {
        this.$text = text;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When the low two bits of the changed mask equal 2 and the composer is skipping, the
        // previous output is kept. For i = 2 (2 & 3 = 2) the body is skipped; for i = 3 it is
        // composed again.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Trace start and trace end are guarded by the same check, so they stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(943522938, i, -1, "com.norvezo.reader.rdc.activity.composable.primitives.TextFieldButton.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TextFieldButton.kt:67)");
        }
        long gray_0d7_KjU = Color.Companion.getGray_0d7_KjU();
        Modifier _modifier = PaddingKt.padding_3ABfNKs(Modifier.Companion, D0.j_2.constructor_impl(0));
        TextKt.Text__4IGK_g(this.$text, _modifier, gray_0d7_KjU, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 432, 0, 131064);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
