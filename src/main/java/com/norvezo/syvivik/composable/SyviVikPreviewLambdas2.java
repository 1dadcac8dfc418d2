/*
 * Keeps one ComposableLambda wrapping ComposableLambdaDispatcher2 built with argument 8, created
 * once at class load and exposed as a Function2 through its getter.
 */
package com.norvezo.syvivik.composable;

public final class SyviVikPreviewLambdas2 {
    public static final SyviVikPreviewLambdas2 INSTANCE = new SyviVikPreviewLambdas2();

    public static final androidx.compose.runtime.internal.ComposableLambda lambda$1019863384 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1019863384, false, new ComposableLambdaDispatcher2(8));

    public final kotlin.jvm.functions.Function2 getLambda$1019863384$s_component_syvivik_optRelease() {
        return lambda$1019863384;
    }
}
