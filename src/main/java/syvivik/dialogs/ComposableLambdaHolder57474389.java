/*
 * Keeps one composable lambda under key 57474389 around SafeguardNoticeDialogContent.instance, and
 * the singleton's getter hands it out.
 */
package syvivik.dialogs;

import androidx.compose.runtime.internal.a_2;
import androidx.compose.runtime.internal.b_2;

import callbacks.ComposeContentFunction;

public final class ComposableLambdaHolder57474389 {
    public static final ComposableLambdaHolder57474389 INSTANCE = new ComposableLambdaHolder57474389();

    public final ComposeContentFunction getLambda$57474389$syvivik_optRelease() {
        return lambda;
    }

    /**
     * Built once during static initialization, and the getter returns this same object every time.
     */
    public static final a_2 lambda = b_2.composableLambdaInstance(57474389, false, SafeguardNoticeDialogContent.instance);
}
