/*
 * Wraps the captured text in an AnimatedContent whose target is the captured state object, with
 * content supplied by an AnimatedTextInputContent built from that state and text. It has the same
 * shape as RdcTextInputContent but uses a different content class and lambda key.
 */
package composable.primitives;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.u0_2;

import kotlin.jvm.functions.Function2;

public final class TextInputAnimatedContent implements Function2 {
    public final u0_2 $contentState;
    public final String $text;

    public TextInputAnimatedContent(u0_2 contentState, String text) {
        this.$contentState = contentState;
        this.$text = text;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Returns at once when the low two bits of the mask are 2 and the composer can skip,
        // leaving the previous animation in place.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(333909829, i, -1, "com.norvezo.reader.rdc.activity.composable.primitives.RightToLeft.TextInput.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RightToLeft.kt:196)");
        }
        u0_2 mutableState = this.$contentState;
        final String str = this.$text;
        // rememberComposableLambda holds a single lambda for key -1306517335 across recompositions
        // and updates its block, so AnimatedContent is not handed a new content object each time.
        AnimatedContentKt.AnimatedContent(mutableState, null, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(-1306517335, true, new AnimatedTextInputContent(mutableState, str), composer, 54), composer, 1572870, 62);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
