/*
 * Holds one composable lambda, built when the class loads, whose body is
 * ComposableLambdaDispatcher branch 11.
 */
package syvivik.dialogs;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.lambdas.ComposableLambdaDispatcher;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonA {
    public static final ComposableSingletonA INSTANCE = new ComposableSingletonA();

    /**
     * Created once by composableLambdaInstance with key 1642714044, so the getter below returns
     * this same object on every call.
     */
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(1642714044, false, new ComposableLambdaDispatcher(11));

    public final Function2 getLambda$1642714044$s_component_syvivik_optRelease() {
        return lambda;
    }
}
