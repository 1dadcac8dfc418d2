/*
 * Holds one composable lambda, built when the class loads, whose body is
 * ComposableLambdaDispatcher branch 15.
 */
package syvivik.dialogs;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.lambdas.ComposableLambdaDispatcher;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonE {
    public static final ComposableSingletonE INSTANCE = new ComposableSingletonE();

    /**
     * Created once by composableLambdaInstance with key -1346595782, so the getter below returns
     * this same object on every call.
     */
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(-1346595782, false, new ComposableLambdaDispatcher(15));

    public final Function2 getLambda$_1346595782$s_component_syvivik_optRelease() {
        return lambda;
    }
}
