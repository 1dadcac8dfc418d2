/*
 * Holds one lambda object built once at class load from a fixed int key, a false flag and a
 * ComposableLambdaDispatcher; its getter returns that same instance on every call.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.activity.hardware.ComposableLambdaDispatcher;

import kotlin.jvm.functions.Function2;

public final class SyviVikLambdas {
    public static final SyviVikLambdas INSTANCE = new SyviVikLambdas();

    public static final androidx.compose.runtime.internal.e composableLambda = androidx.compose.runtime.internal.p_2.composableLambdaInstance(996028550,
            false, new ComposableLambdaDispatcher(2));

    public final Function2 getLambda$996028550$s_component_syvivik_optRelease() {
        return composableLambda;
    }
}
