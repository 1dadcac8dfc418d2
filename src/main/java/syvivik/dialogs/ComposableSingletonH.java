/*
 * Holds one composable lambda, built when the class loads, whose body is
 * ComposableLambdaDispatcher branch 18.
 */
package syvivik.dialogs;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.lambdas.ComposableLambdaDispatcher;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonH {
    public static final ComposableSingletonH INSTANCE = new ComposableSingletonH();

    /**
     * Created once by composableLambdaInstance with key -1111732188, so the getter below returns
     * this same object on every call.
     */
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(-1111732188, false, new ComposableLambdaDispatcher(18));

    public final Function2 getLambda$_1111732188$s_component_syvivik_optRelease() {
        return lambda;
    }
}
