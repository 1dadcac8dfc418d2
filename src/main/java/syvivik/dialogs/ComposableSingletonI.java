/*
 * Holds one composable lambda, built when the class loads, whose body is
 * ComposableLambdaDispatcher branch 19.
 */
package syvivik.dialogs;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.lambdas.ComposableLambdaDispatcher;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonI {
    public static final ComposableSingletonI INSTANCE = new ComposableSingletonI();

    /**
     * Created once by composableLambdaInstance with key -1660430774, so the getter below returns
     * this same object on every call.
     */
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(-1660430774, false, new ComposableLambdaDispatcher(19));

    public final Function2 getLambda$_1660430774$s_component_syvivik_optRelease() {
        return lambda;
    }
}
