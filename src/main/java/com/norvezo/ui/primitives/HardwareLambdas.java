/*
 * Creates four composable lambdas once at class load. Each pairs a fixed int key with a
 * ComposableLambdaDispatcher picked by index, 17 to 20, with tracking turned off, and all four are
 * returned as Function2 through getters on the INSTANCE singleton.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.syvivik.activity.hardware.ComposableLambdaDispatcher;

import kotlin.jvm.functions.Function2;

/**
 * Holder for composable lambda singletons.
 */
public final class HardwareLambdas {

    public static final HardwareLambdas INSTANCE = new HardwareLambdas();

    /**
     * The false argument creates the lambda untracked; the dispatcher passed last is the block
     * that runs when the lambda is invoked.
     */
    public static final ComposableLambda firstLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    -411102017, false, new ComposableLambdaDispatcher(17));

    public static final ComposableLambda secondLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    -840235999, false, new ComposableLambdaDispatcher(18));

    public static final ComposableLambda thirdLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    1397168043, false, new ComposableLambdaDispatcher(19));

    public static final ComposableLambda fourthLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    978916489, false, new ComposableLambdaDispatcher(20));

    /**
     * The leading underscore stands for the minus sign of key -411102017, while the positive keys
     * 1397168043 and 978916489 appear unchanged in their getter names.
     */
    public final Function2 getLambda$_411102017$s_ui_optRelease() {
        return firstLambda;
    }

    public final Function2 getLambda$_840235999$s_ui_optRelease() {
        return secondLambda;
    }

    public final Function2 getLambda$1397168043$s_ui_optRelease() {
        return thirdLambda;
    }

    public final Function2 getLambda$978916489$s_ui_optRelease() {
        return fourthLambda;
    }
}
