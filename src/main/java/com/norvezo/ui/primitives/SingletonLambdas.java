/*
 * Holds one composable lambda, created once when the class is loaded, and hands that same instance
 * to every caller of the getter.
 */
package com.norvezo.ui.primitives;

public final class SingletonLambdas {
    public static final SingletonLambdas INSTANCE = new SingletonLambdas();

    /**
     * Built in the static initializer, so repeated getter calls never create a new lambda.
     */
    public static final androidx.compose.runtime.internal.e composableLambda = androidx.compose.runtime.internal.p_2.composableLambdaInstance(583629127, false, new com.norvezo.reader.spy.SpyComposables(26));

    public final kotlin.jvm.functions.Function3 getLambda$583629127$s_ui_optRelease() {
        return composableLambda;
    }
}
