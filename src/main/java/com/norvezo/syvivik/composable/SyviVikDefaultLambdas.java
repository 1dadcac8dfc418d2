/*
 * Singleton that builds one composable lambda at class load from the INSTANCE of its companion
 * lambda class and returns that same object on every call.
 */
package com.norvezo.syvivik.composable;

public final class SyviVikDefaultLambdas {
    public static final SyviVikDefaultLambdas INSTANCE = new SyviVikDefaultLambdas();

    public static final androidx.compose.runtime.internal.ComposableLambda lambda$1019863384 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1019863384, false, SyviVikDefaultLambdas$lambda$1019863384$1.INSTANCE);

    public final kotlin.jvm.functions.Function2 getLambda$1019863384$syvivik_optRelease() {
        return lambda$1019863384;
    }
}
