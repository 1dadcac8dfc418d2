/*
 * Shows the captured text inside an AnimatedContent whose target is the captured state object. The
 * per-state content comes from an AnimatedTextContent built from the same state and text.
 */
package composable.primitives;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.u0_2;

import kotlin.jvm.functions.Function2;

public final class RdcTextInputContent implements Function2 {
    public final u0_2 $state;
    public final String $text;

    public RdcTextInputContent(u0_2 state, String text) {
        this.$state = state;
        this.$text = text;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The whole body is skipped when the low two bits of the mask are 2 and the composer is
        // skipping, so AnimatedContent is not entered again.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(339489009, i, -1, "com.norvezo.reader.rdc.activity.composable.primitives.RdcInput.TextInput.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RdcInput.kt:205)");
        }
        u0_2 mutableState = this.$state;
        final String str = this.$text;
        // rememberComposableLambda keeps one lambda instance for key -1439047667 across
        // recompositions and swaps in the new AnimatedTextContent block, so AnimatedContent sees a
        // stable content parameter.
        AnimatedContentKt.AnimatedContent(mutableState, null, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(-1439047667, true, new AnimatedTextContent(mutableState, str), composer, 54), composer, 1572870, 62);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
