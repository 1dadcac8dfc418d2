/*
 * Holds one composable lambda, built once at class initialisation to run ComposableContentLambda
 * variant 12; the getter returns that same instance.
 */
package app.ui.lambdas2;

import app.serialization.polymorphic.ComposableContentLambda;

public final class SyviVikLambdaHolderB {
    public static final SyviVikLambdaHolderB INSTANCE = new SyviVikLambdaHolderB();
    public static final androidx.compose.runtime.internal.e contentLambda;

    public final t9.p_2 getLambda$194112600$s_component_syvivik_optRelease() {
        return contentLambda;
    }

    static {
        // False marks the lambda as not tracked, and 194112600 is its group key.
        contentLambda = androidx.compose.runtime.internal.p_2.composableLambdaInstance(194112600, false, new ComposableContentLambda(12));
    }
}
