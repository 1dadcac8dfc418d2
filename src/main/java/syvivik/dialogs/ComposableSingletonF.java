/*
 * Holds one composable lambda, built when the class loads, whose body is
 * ComposableLambdaDispatcher branch 16.
 */
package syvivik.dialogs;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.lambdas.ComposableLambdaDispatcher;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonF {
    public static final ComposableSingletonF INSTANCE = new ComposableSingletonF();

    /**
     * Created once by composableLambdaInstance with key 1366607281, so the getter below returns
     * this same object on every call.
     */
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(1366607281, false, new ComposableLambdaDispatcher(16));

    public final Function2 getLambda$1366607281$s_component_syvivik_optRelease() {
        return lambda;
    }
}
