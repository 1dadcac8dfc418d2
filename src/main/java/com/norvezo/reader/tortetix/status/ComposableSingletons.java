/*
 * Holds Compose lambdas created once at class load and returns them through getters, so callers
 * reuse the same ComposableLambda objects instead of building new ones. Five wrap
 * SingletonComposableLambdas with ids 0 to 4, and one wraps SharedComposableLambdas with id 24.
 * Each getter returns one field as Function2, except the tabItemLambda getter, which returns
 * Function3. ScaffoldComposableLambda reads the lambda_341438434 getter for its icon button
 * content.
 */
package com.norvezo.reader.tortetix.status;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import lambdas.SharedComposableLambdas;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    /**
     * Each key is passed to composableLambdaInstance as written. The getters for lambda_341438434
     * and lambda988200610 both mark their negative key with a leading underscore, although only
     * the first field name does.
     */
    public static final ComposableLambda lambda_341438434 = ComposableLambdaKt.composableLambdaInstance(-341438434,
            false, new SingletonComposableLambdas(0));
    public static final ComposableLambda lambda1007971418 = ComposableLambdaKt.composableLambdaInstance(1007971418,
            false, new SingletonComposableLambdas(1));
    public static final ComposableLambda lambda1180385499 = ComposableLambdaKt.composableLambdaInstance(1180385499,
            false, new SingletonComposableLambdas(2));
    public static final ComposableLambda lambda905149717 = ComposableLambdaKt.composableLambdaInstance(905149717,
            false, new SingletonComposableLambdas(3));
    public static final ComposableLambda lambda988200610 = ComposableLambdaKt.composableLambdaInstance(-988200610,
            false, new SingletonComposableLambdas(4));
    /**
     * Unlike the other entries, tabItemLambda is built from SharedComposableLambdas and is exposed
     * as Function3.
     */
    public static final ComposableLambda tabItemLambda = ComposableLambdaKt.composableLambdaInstance(1923059882,
            false, new SharedComposableLambdas(24));

    public final Function2 getLambda$_341438434$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease() {
        return lambda_341438434;
    }

    public final Function2 getLambda$_988200610$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease() {
        return lambda988200610;
    }

    public final Function2 getLambda$1007971418$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease() {
        return lambda1007971418;
    }

    public final Function2 getLambda$1180385499$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease() {
        return lambda1180385499;
    }

    public final Function3 getLambda$1923059882$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease() {
        return tabItemLambda;
    }

    public final Function2 getLambda$905149717$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease() {
        return lambda905149717;
    }
}
