/*
 * Holds two Compose lambdas created at class load from ComposableLambdaDispatcher with arguments 4
 * and 5, each returned through a Function2 getter named after its key.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.syvivik.activity.hardware.ComposableLambdaDispatcher;

import kotlin.jvm.functions.Function2;

public final class SyviVikLambdaHolderH {
    public static final SyviVikLambdaHolderH INSTANCE = new SyviVikLambdaHolderH();

    /**
     * Static, so the lambda exists once per class loader and every getter call returns it
     * unchanged.
     */
    public static final ComposableLambda hardwareLambdaFirst = ComposableLambdaKt.composableLambdaInstance(-618392745, false, new ComposableLambdaDispatcher(4));

    public final Function2 getLambda$_618392745$s_component_syvivik_optRelease() {
        return hardwareLambdaFirst;
    }

    /**
     * Keyed -315505354, which the getter name writes with an underscore in place of the minus
     * sign.
     */
    public static final ComposableLambda hardwareLambdaSecond = ComposableLambdaKt.composableLambdaInstance(-315505354, false, new ComposableLambdaDispatcher(5));

    public final Function2 getLambda$_315505354$s_component_syvivik_optRelease() {
        return hardwareLambdaSecond;
    }

}
