/*
 * Holds one shared composable lambda, keyed 1366607281 and wrapping
 * RequiredSurveysWarningPreviewLambda.INSTANCE, and exposes it through a singleton getter.
 */
package syvivik.dialogs;

import androidx.compose.runtime.internal.a_2;
import androidx.compose.runtime.internal.b_2;

import callbacks.ComposeContentFunction;

public final class ComposableLambdaHolder1366607281 {
    public static final ComposableLambdaHolder1366607281 INSTANCE = new ComposableLambdaHolder1366607281();

    public final ComposeContentFunction getLambda$1366607281$syvivik_optRelease() {
        return lambda;
    }

    /**
     * Created once during class initialization, after INSTANCE, so every getter call returns this
     * same object.
     */
    public static final a_2 lambda = b_2.composableLambdaInstance(1366607281, false, RequiredSurveysWarningPreviewLambda.INSTANCE);
}
