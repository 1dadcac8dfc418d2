/*
 * Holds the Radian configuration top bar as a single composable lambda keyed -64259984. The lambda
 * is built once at class load and returned by its getter.
 */
package com.norvezo.syvivik.activity.hardware;

public final class RadianConfigurationComposables {
    public static final RadianConfigurationComposables INSTANCE = new RadianConfigurationComposables();

    public static final androidx.compose.runtime.internal.ComposableLambda topBarLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-64259984, false, RadianConfigurationTopBarComposable.instance);

    public final functions.ComposeContentFunction getLambda$_64259984$syvivik_optRelease() {
        return topBarLambda;
    }
}
