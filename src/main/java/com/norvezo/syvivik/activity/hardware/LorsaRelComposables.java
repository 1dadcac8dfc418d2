/*
 * Holds the LorsaRel top bar as a single composable lambda keyed -1878702320. The lambda is built
 * at class load and returned by its getter.
 */
package com.norvezo.syvivik.activity.hardware;

public final class LorsaRelComposables {
    public static final LorsaRelComposables INSTANCE = new LorsaRelComposables();

    public static final androidx.compose.runtime.internal.ComposableLambda topBarLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1878702320, false, LorsaRelTopBarComposable.instance);

    public final functions.ComposeContentFunction getLambda$_1878702320$syvivik_optRelease() {
        return topBarLambda;
    }
}
