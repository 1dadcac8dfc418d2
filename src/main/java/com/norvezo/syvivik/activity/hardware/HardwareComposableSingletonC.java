/*
 * Holds a single two-argument composable lambda, built when the class loads around a
 * ComposableSingletonLambda and returned through the getter on INSTANCE.
 */
package com.norvezo.syvivik.activity.hardware;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class HardwareComposableSingletonC {

    public final Function2 getLambda$652077177$s_component_syvivik_optRelease() {
        return contentLambda;
    }

    /**
     * Built once and untracked, so every caller shares this instance.
     */
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(652077177, false, new com.norvezo.reader.bravarix.ui.ComposableSingletonLambda(25));

    public static final HardwareComposableSingletonC INSTANCE = new HardwareComposableSingletonC();
}
