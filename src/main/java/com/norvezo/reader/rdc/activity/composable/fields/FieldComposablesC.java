/*
 * Keeps four composable lambdas as static singletons, created once when the class loads, each with
 * a fixed group key and tracking off, and returns them through getters on INSTANCE. The getters
 * are typed as four-, three- and two-argument functions, and each type must match how the caller
 * invokes that lambda, since the same object is returned on every call.
 */
package com.norvezo.reader.rdc.activity.composable.fields;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.opticalscanner.activity.ComposableLambdaSwitch;
import com.norvezo.opticalscanner.activity.ComposableSingletonLambda;

import navigation.overlay.StyleLayerInitializer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class FieldComposablesC {
    public static final FieldComposablesC INSTANCE = new FieldComposablesC();

    /**
     * Unlike the other three, this body comes from a StyleLayerInitializer and is exposed as a
     * four-argument function.
     */
    public static final ComposableLambda lambdaNeg1995250319 = ComposableLambdaKt.composableLambdaInstance(-1995250319, false, new StyleLayerInitializer(7));

    public static final ComposableLambda lambdaNeg1979309549 = ComposableLambdaKt.composableLambdaInstance(-1979309549, false, new ComposableLambdaSwitch(9));

    public static final ComposableLambda lambdaNeg1147885441 = ComposableLambdaKt.composableLambdaInstance(-1147885441, false, new ComposableSingletonLambda(17));

    public static final ComposableLambda lambdaNeg2130878818 = ComposableLambdaKt.composableLambdaInstance(-2130878818, false, new ComposableSingletonLambda(18));

    public final Function4 getLambda$_1995250319$s_component_rdc_optRelease() {
        return lambdaNeg1995250319;
    }

    public final Function3 getLambda$_1979309549$s_component_rdc_optRelease() {
        return lambdaNeg1979309549;
    }

    public final Function2 getLambda$_1147885441$s_component_rdc_optRelease() {
        return lambdaNeg1147885441;
    }

    public final Function2 getLambda$_2130878818$s_component_rdc_optRelease() {
        return lambdaNeg2130878818;
    }
}
