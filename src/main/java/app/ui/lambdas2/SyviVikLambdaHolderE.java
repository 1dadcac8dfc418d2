/*
 * Holds one composable lambda, built once at class initialisation to run ComposableContentLambda
 * variant 15; the getter returns that same instance.
 */
package app.ui.lambdas2;

import app.serialization.polymorphic.ComposableContentLambda;

public final class SyviVikLambdaHolderE {
    public static final SyviVikLambdaHolderE INSTANCE = new SyviVikLambdaHolderE();
    public static final androidx.compose.runtime.internal.e contentLambda;

    public final t9.p_2 getLambda$_1346595782$s_component_syvivik_optRelease() {
        return contentLambda;
    }

    static {
        // False marks the lambda as not tracked, and -1346595782 is its group key.
        contentLambda = androidx.compose.runtime.internal.p_2.composableLambdaInstance(-1346595782, false, new ComposableContentLambda(15));
    }
}
