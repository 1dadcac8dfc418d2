/*
 * Holds one composable lambda, built when the class loads, whose body is
 * ComposableLambdaDispatcher branch 12.
 */
package syvivik.dialogs;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.lambdas.ComposableLambdaDispatcher;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonB {
    public static final ComposableSingletonB INSTANCE = new ComposableSingletonB();

    /**
     * Created once by composableLambdaInstance with key 194112600, so the getter below returns
     * this same object on every call.
     */
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(194112600, false, new ComposableLambdaDispatcher(12));

    public final Function2 getLambda$194112600$s_component_syvivik_optRelease() {
        return lambda;
    }
}
