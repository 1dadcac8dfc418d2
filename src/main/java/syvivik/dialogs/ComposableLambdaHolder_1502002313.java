/*
 * Keeps one composable lambda under the negative key -1502002313 around
 * SpecialInstructionDialogContent3.instance, and the singleton's getter hands it out.
 */
package syvivik.dialogs;

import androidx.compose.runtime.internal.a_2;
import androidx.compose.runtime.internal.b_2;

import callbacks.ComposeContentFunction;

public final class ComposableLambdaHolder_1502002313 {
    public static final ComposableLambdaHolder_1502002313 INSTANCE = new ComposableLambdaHolder_1502002313();

    public final ComposeContentFunction getLambda$_1502002313$syvivik_optRelease() {
        return lambda;
    }

    /**
     * Built once during static initialization, and the getter returns this same object every time.
     */
    public static final a_2 lambda = b_2.composableLambdaInstance(-1502002313, false, SpecialInstructionDialogContent3.instance);
}
