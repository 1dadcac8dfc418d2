/*
 * Holds one composable lambda, built when the class loads, whose body is
 * ComposableLambdaDispatcher branch 17.
 */
package syvivik.dialogs;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.lambdas.ComposableLambdaDispatcher;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonG {
    public static final ComposableSingletonG INSTANCE = new ComposableSingletonG();

    /**
     * Created once by composableLambdaInstance with key -1976998727, so the getter below returns
     * this same object on every call.
     */
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(-1976998727, false, new ComposableLambdaDispatcher(17));

    public final Function2 getLambda$_1976998727$s_component_syvivik_optRelease() {
        return lambda;
    }
}
