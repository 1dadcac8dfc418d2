/*
 * Holds one composable lambda, built once at class load around
 * RegisterSectionPreviewContent.INSTANCE with the key 475479124. Its getter returns that same
 * Function2 on each call.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class SecureInfoLambdas {

    public static final SecureInfoLambdas INSTANCE = new SecureInfoLambdas();

    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(
        475479124, false, RegisterSectionPreviewContent.INSTANCE
    );

    public final Function2 getLambda$475479124$syvivik_optRelease() {
        return lambda;
    }
}
