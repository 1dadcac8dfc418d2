/*
 * Holds two shared Compose composable lambdas created at class load with fixed keys and tracking
 * off. The first wraps ComposableLambdaDispatcher index 12 and is exposed as a two-argument
 * function. The second wraps LambdaDispatcher index 27 and is exposed as a three-argument
 * function. Each getter returns the lambda whose key its name carries.
 */
package com.norvezo.reader.driveby.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.tortetix.status.ComposableLambdaDispatcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import lambdas.LambdaDispatcher;

public final class DriveByMoreComposables {
    public static final DriveByMoreComposables INSTANCE = new DriveByMoreComposables();
    public static final ComposableLambda menuLambda1 = ComposableLambdaKt.composableLambdaInstance(-388129115, false, new ComposableLambdaDispatcher(12));
    public static final ComposableLambda menuLambda2 = ComposableLambdaKt.composableLambdaInstance(-947020427, false, new LambdaDispatcher(27));

    public final Function2 getLambda$_388129115$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease() {
        return menuLambda1;
    }

    public final Function3 getLambda$_947020427$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease() {
        return menuLambda2;
    }
}
