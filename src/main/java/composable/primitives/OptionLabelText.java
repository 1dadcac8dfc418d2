/*
 * Renders an Option's label as plain Text, showing an empty string when the option or its label is
 * null. The single shared instance is what ComposableSingletons wraps under key 386689112.
 */
package composable.primitives;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.norvezo.fieldwork.v2.Option;

import kotlin.jvm.functions.Function4;

public final class OptionLabelText implements Function4 {
    public static final OptionLabelText instance = new OptionLabelText();

    public OptionLabelText() {
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((Option) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return kotlin.Unit.INSTANCE;
    }

    /**
     * This invoke has no skip check, so the Text is emitted on every call. The int parameter after
     * the option is not used.
     */
    public final void invoke(Option option, int i, Composer composer, int i2) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(386689112, i2, -1, "com.norvezo.reader.rdc.activity.composable.primitives.ComposableSingletons$RdcDropDownKt.lambda$386689112.<anonymous> (RdcDropDown.kt:135)");
        }
        String label = option != null ? option.label : null;
        TextKt.Text__4IGK_g(label == null ? "" : label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
