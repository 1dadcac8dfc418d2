/*
 * Keeps one composable lambda under the negative key -1346595782 around
 * ShowDialogButtonContent.instance, and the singleton's getter hands it out.
 */
package syvivik.dialogs;

import androidx.compose.runtime.internal.a_2;
import androidx.compose.runtime.internal.b_2;

import callbacks.ComposeContentFunction;

public final class ComposableLambdaHolder_1346595782 {
    public static final ComposableLambdaHolder_1346595782 INSTANCE = new ComposableLambdaHolder_1346595782();

    /**
     * The class and getter names spell the key's minus sign as an underscore.
     */
    public final ComposeContentFunction getLambda$_1346595782$syvivik_optRelease() {
        return lambda;
    }

    public static final a_2 lambda = b_2.composableLambdaInstance(-1346595782, false, ShowDialogButtonContent.instance);
}
