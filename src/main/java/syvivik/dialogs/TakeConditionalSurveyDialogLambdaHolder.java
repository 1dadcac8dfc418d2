/*
 * Builds one Compose composable lambda around TakeConditionalSurveyDialogContent.INSTANCE when the
 * class loads, and returns that same object from its getter.
 */
package syvivik.dialogs;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class TakeConditionalSurveyDialogLambdaHolder {
    public static final TakeConditionalSurveyDialogLambdaHolder INSTANCE = new TakeConditionalSurveyDialogLambdaHolder();
    /**
     * Static, so all callers share this one instance and its fixed key, and tracking is off.
     */
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance((int)-1111732188, (boolean)false, TakeConditionalSurveyDialogContent.INSTANCE);

    public final Function2 getLambda$_1111732188$syvivik_optRelease() {
        return lambda;
    }
}
