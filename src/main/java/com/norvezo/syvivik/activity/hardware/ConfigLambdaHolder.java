/*
 * Holds one process-wide two-argument composable lambda, built at class load from
 * ConfigurationComposableLambda kind 0 and returned by its getter.
 */
package com.norvezo.syvivik.activity.hardware;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ConfigLambdaHolder {
    public static final ConfigLambdaHolder INSTANCE = new ConfigLambdaHolder();

    /**
     * The field name omits the key's minus sign.
     */
    public static final ComposableLambda lambda2143098599 = ComposableLambdaKt.composableLambdaInstance(-2143098599,
            false, new ConfigurationComposableLambda(0));

    public final Function2 getLambda$_2143098599$s_component_syvivik_optRelease() {
        return lambda2143098599;
    }
}
