/*
 * Wraps UnsavedWorkWarningDialogContent.INSTANCE in a single composable lambda that is created
 * once at class load and returned unchanged by the getter.
 */
package syvivik.dialogs;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class UnsavedWorkWarningDialogLambdaHolder {
    public static final UnsavedWorkWarningDialogLambdaHolder INSTANCE = new UnsavedWorkWarningDialogLambdaHolder();
    /**
     * Built with a fixed key and the tracked flag false, and shared through this static field.
     */
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance((int)-1660430774, (boolean)false, UnsavedWorkWarningDialogContent.INSTANCE);

    public final Function2 getLambda$_1660430774$syvivik_optRelease() {
        return lambda;
    }
}
