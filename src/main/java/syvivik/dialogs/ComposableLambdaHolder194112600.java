/*
 * Keeps one composable lambda under key 194112600 around SpecialInstructionDialogLambda.INSTANCE,
 * and the singleton's getter hands it out.
 */
package syvivik.dialogs;

import androidx.compose.runtime.internal.a_2;
import androidx.compose.runtime.internal.b_2;

import callbacks.ComposeContentFunction;

public final class ComposableLambdaHolder194112600 {
    public static final ComposableLambdaHolder194112600 INSTANCE = new ComposableLambdaHolder194112600();

    public final ComposeContentFunction getLambda$194112600$syvivik_optRelease() {
        return lambda;
    }

    /**
     * Built once during static initialization, and the getter returns this same object every time.
     */
    public static final a_2 lambda = b_2.composableLambdaInstance(194112600, false, SpecialInstructionDialogLambda.INSTANCE);
}
