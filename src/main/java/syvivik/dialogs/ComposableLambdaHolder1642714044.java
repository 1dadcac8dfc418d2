/*
 * Keeps one composable lambda under key 1642714044 around SafeguardNoticeDialogLambda.INSTANCE,
 * and the singleton's getter hands it out.
 */
package syvivik.dialogs;

import androidx.compose.runtime.internal.a_2;
import androidx.compose.runtime.internal.b_2;

import callbacks.ComposeContentFunction;

public final class ComposableLambdaHolder1642714044 {
    public static final ComposableLambdaHolder1642714044 INSTANCE = new ComposableLambdaHolder1642714044();

    public final ComposeContentFunction getLambda$1642714044$syvivik_optRelease() {
        return lambda;
    }

    /**
     * Built once during static initialization, and the getter returns this same object every time.
     */
    public static final a_2 lambda = b_2.composableLambdaInstance(1642714044, false, SafeguardNoticeDialogLambda.INSTANCE);
}
