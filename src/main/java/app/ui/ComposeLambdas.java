/*
 * Holds four composable lambda instances that are created once when the class loads, each under a
 * fixed integer key with tracking turned off. The getters hand out these same shared instances,
 * typed as ComposableFunction3 or SuspendFunction2. Each getter's name carries its lambda's key,
 * with a leading underscore for a negative key.
 */
package app.ui;

import app.ui.compose.ComposableContentLambda;
import app.ui.lambdas.ComposableLambdaDispatcher;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.e;

import functions.ComposableFunction3;
import functions.SuspendFunction2;

public final class ComposeLambdas {
    /**
     * Single shared instance; the lambdas themselves are static, so every getter call returns the
     * same objects.
     */
    public static final ComposeLambdas INSTANCE = new ComposeLambdas();

    public static final e primaryLambda = ComposableLambdaKt.composableLambdaInstance(-390715565, false, new ComposableContentLambda(4));
    public static final e secondaryLambda = ComposableLambdaKt.composableLambdaInstance(-392549931, false, new ComposableContentLambda(5));
    public static final e tertiaryLambda = ComposableLambdaKt.composableLambdaInstance(-739033958, false, new ComposableLambdaDispatcher(20));
    public static final e quaternaryLambda = ComposableLambdaKt.composableLambdaInstance(1407532507, false, new ComposableLambdaDispatcher(21));

    public final ComposableFunction3 getLambda$_390715565$s_ui_optRelease() {
        return primaryLambda;
    }

    public final ComposableFunction3 getLambda$_392549931$s_ui_optRelease() {
        return secondaryLambda;
    }

    public final SuspendFunction2 getLambda$_739033958$s_ui_optRelease() {
        return tertiaryLambda;
    }

    public final SuspendFunction2 getLambda$1407532507$s_ui_optRelease() {
        return quaternaryLambda;
    }
}
