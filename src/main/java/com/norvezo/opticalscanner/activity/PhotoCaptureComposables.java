/*
 * Holds three ComposableLambda instances, named title, message and dialog, that are created once
 * in the static initializer. Each uses a fixed key and a false flag, and the getters on INSTANCE
 * return them unchanged on every call.
 */
package com.norvezo.opticalscanner.activity;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class PhotoCaptureComposables {
    public static final PhotoCaptureComposables INSTANCE = new PhotoCaptureComposables();
    public static final ComposableLambda titleLambda;
    public static final ComposableLambda messageLambda;
    public static final ComposableLambda dialogLambda;

    /**
     * Getter suffixes mirror the keys given in the static block, with a leading underscore
     * standing for a minus sign.
     */
    public final Function2 getLambda$417746889$s_component_opticalscanner_optRelease() {
        return titleLambda;
    }

    public final Function2 getLambda$_1800899083$s_component_opticalscanner_optRelease() {
        return messageLambda;
    }

    public final Function2 getLambda$_1643792244$s_component_opticalscanner_optRelease() {
        return dialogLambda;
    }

    static {
        // These wrap ComposableSingletonLambda with indices 3, 4 and 5, while ComposableSingletons
        // uses indices 1 and 2 of the same class.
        titleLambda = ComposableLambdaKt.composableLambdaInstance(417746889, false, new ComposableSingletonLambda(3));
        messageLambda = ComposableLambdaKt.composableLambdaInstance(-1800899083, false, new ComposableSingletonLambda(4));
        dialogLambda = ComposableLambdaKt.composableLambdaInstance(-1643792244, false, new ComposableSingletonLambda(5));
    }
}
