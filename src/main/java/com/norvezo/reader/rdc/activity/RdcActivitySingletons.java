/*
 * Holds four Compose lambdas, each created once when the class loads and returned by its getter,
 * so every call hands back the same object. Each lambda pairs a fixed integer key with a
 * dispatcher object whose numeric argument picks the body it runs.
 */
package com.norvezo.reader.rdc.activity;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.tortetix.status.ComposableLambdaDispatcher;

import composables.ComposableContentDispatcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class RdcActivitySingletons {

    public static final RdcActivitySingletons INSTANCE = new RdcActivitySingletons();
    /**
     * The key passed first matches the number in the field and getter names. The dispatcher
     * argument, 28 here, picks the content body.
     */
    public static final ComposableLambda lambda124610429 = ComposableLambdaKt.composableLambdaInstance(124610429, false, new ComposableContentDispatcher(28));
    /**
     * The key is negative; the field and getter names write its minus sign as an underscore.
     */
    public static final ComposableLambda lambda_77302877 = ComposableLambdaKt.composableLambdaInstance(-77302877, false, new ComposableLambdaDispatcher(13));
    public static final ComposableLambda lambda447835975 = ComposableLambdaKt.composableLambdaInstance(447835975, false, new ComposableContentDispatcher(29));
    public static final ComposableLambda lambda_1277213520 = ComposableLambdaKt.composableLambdaInstance(-1277213520, false, new ComposableLambdas(0));

    /**
     * The getters differ in declared type, Function3 or Function2. A caller must invoke each
     * lambda with that many arguments.
     */
    public final Function3 getLambda$124610429$s_component_rdc_optRelease() {
        return lambda124610429;
    }

    public final Function2 getLambda$_77302877$s_component_rdc_optRelease() {
        return lambda_77302877;
    }

    public final Function3 getLambda$447835975$s_component_rdc_optRelease() {
        return lambda447835975;
    }

    public final Function3 getLambda$_1277213520$s_component_rdc_optRelease() {
        return lambda_1277213520;
    }
}
