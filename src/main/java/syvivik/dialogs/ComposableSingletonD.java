/*
 * Holds one composable lambda, built when the class loads, whose body is
 * ComposableLambdaDispatcher branch 14.
 */
package syvivik.dialogs;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.lambdas.ComposableLambdaDispatcher;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonD {
    public static final ComposableSingletonD INSTANCE = new ComposableSingletonD();

    /**
     * Created once by composableLambdaInstance with key -1502002313, so the getter below returns
     * this same object on every call.
     */
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(-1502002313, false, new ComposableLambdaDispatcher(14));

    public final Function2 getLambda$_1502002313$s_component_syvivik_optRelease() {
        return lambda;
    }
}
