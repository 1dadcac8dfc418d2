/*
 * Holds four ComposableLambda singletons, each wrapping a SpyComposables instance built with a
 * different number from 17 to 20. They are created once when the class loads and shared by every
 * caller.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.reader.spy.SpyComposables;

public final class SyviVikLambdas3 {
    public static final SyviVikLambdas3 INSTANCE = new SyviVikLambdas3();

    /**
     * The first argument is the key Compose uses to identify the lambda, and false marks it as not
     * tracked; the getters return these same objects typed as Function3.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda lambda$_412921288 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-412921288, false, new SpyComposables(17));
    public static final androidx.compose.runtime.internal.ComposableLambda lambda$1095584338 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1095584338, false, new SpyComposables(20));
    public static final androidx.compose.runtime.internal.ComposableLambda lambda$1497679343 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1497679343, false, new SpyComposables(18));
    public static final androidx.compose.runtime.internal.ComposableLambda lambda$1785415828 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1785415828, false, new SpyComposables(19));

    /**
     * The getters expose the static fields through INSTANCE and add no logic, so both paths yield
     * the same object.
     */
    public final kotlin.jvm.functions.Function3 getLambda$_412921288$s_component_syvivik_optRelease() {
        return lambda$_412921288;
    }

    public final kotlin.jvm.functions.Function3 getLambda$1095584338$s_component_syvivik_optRelease() {
        return lambda$1095584338;
    }

    public final kotlin.jvm.functions.Function3 getLambda$1497679343$s_component_syvivik_optRelease() {
        return lambda$1497679343;
    }

    public final kotlin.jvm.functions.Function3 getLambda$1785415828$s_component_syvivik_optRelease() {
        return lambda$1785415828;
    }
}
