/*
 * Holds one composable lambda, built when the class loads, whose body is
 * ComposableLambdaDispatcher branch 13.
 */
package syvivik.dialogs;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.lambdas.ComposableLambdaDispatcher;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonC {
    public static final ComposableSingletonC INSTANCE = new ComposableSingletonC();

    /**
     * Created once by composableLambdaInstance with key 57474389, so the getter below returns this
     * same object on every call.
     */
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(57474389, false, new ComposableLambdaDispatcher(13));

    public final Function2 getLambda$57474389$s_component_syvivik_optRelease() {
        return lambda;
    }
}
