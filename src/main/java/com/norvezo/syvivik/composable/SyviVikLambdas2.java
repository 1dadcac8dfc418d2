/*
 * Holds five untracked composable lambdas created at class load. Three are built from
 * SpyComposables with arguments 12, 13 and 14 and exposed as three-argument functions. Two are
 * built from ComposableLambdaDispatcher2 with arguments 2 and 3 and exposed as two-argument
 * functions. Each getter returns the same instance on every call.
 */
package com.norvezo.syvivik.composable;

public final class SyviVikLambdas2 {
    public static final SyviVikLambdas2 INSTANCE = new SyviVikLambdas2();

    /**
     * The first composableLambdaInstance argument is the group key. It matches the number in the
     * field name, taking a minus sign for negative keys such as -959834422.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaWithSpy1131875300 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1131875300, false, new com.norvezo.reader.spy.SpyComposables(12));

    public static final androidx.compose.runtime.internal.ComposableLambda lambdaWithHelper2040903878 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2040903878, false, new ComposableLambdaDispatcher2(2));

    public static final androidx.compose.runtime.internal.ComposableLambda lambdaWithSpy959834422 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-959834422, false, new com.norvezo.reader.spy.SpyComposables(13));

    public static final androidx.compose.runtime.internal.ComposableLambda lambdaWithSpy1115814964 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1115814964, false, new com.norvezo.reader.spy.SpyComposables(14));

    public static final androidx.compose.runtime.internal.ComposableLambda lambdaWithHelper896169810 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(896169810, false, new ComposableLambdaDispatcher2(3));

    /**
     * In getter names an underscore stands for the key's minus sign, so this returns the lambda
     * keyed -1115814964.
     */
    public final kotlin.jvm.functions.Function3 getLambda$_1115814964$s_component_syvivik_optRelease() {
        return lambdaWithSpy1115814964;
    }

    public final kotlin.jvm.functions.Function3 getLambda$_959834422$s_component_syvivik_optRelease() {
        return lambdaWithSpy959834422;
    }

    public final kotlin.jvm.functions.Function3 getLambda$1131875300$s_component_syvivik_optRelease() {
        return lambdaWithSpy1131875300;
    }

    /**
     * The Function2 return type matches the ComposableLambdaDispatcher2 lambdas, while the
     * SpyComposables ones are returned as Function3.
     */
    public final kotlin.jvm.functions.Function2 getLambda$2040903878$s_component_syvivik_optRelease() {
        return lambdaWithHelper2040903878;
    }

    public final kotlin.jvm.functions.Function2 getLambda$896169810$s_component_syvivik_optRelease() {
        return lambdaWithHelper896169810;
    }
}
