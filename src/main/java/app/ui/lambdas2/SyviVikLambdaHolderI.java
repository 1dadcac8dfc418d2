/*
 * Holds one composable lambda, built once at class initialisation to run ComposableContentLambda
 * variant 19; the getter returns that same instance.
 */
package app.ui.lambdas2;

import app.serialization.polymorphic.ComposableContentLambda;

public final class SyviVikLambdaHolderI {
    public static final SyviVikLambdaHolderI INSTANCE = new SyviVikLambdaHolderI();
    public static final androidx.compose.runtime.internal.e contentLambda;

    public final t9.p_2 getLambda$_1660430774$s_component_syvivik_optRelease() {
        return contentLambda;
    }

    static {
        // False marks the lambda as not tracked, and -1660430774 is its group key.
        contentLambda = androidx.compose.runtime.internal.p_2.composableLambdaInstance(-1660430774, false, new ComposableContentLambda(19));
    }
}
