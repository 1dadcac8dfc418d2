/*
 * Keeps one composable lambda, built once at class load with group key 780753841 and tracking off.
 * Its getter hands every caller that same instance, typed as a three-argument function.
 */
package com.norvezo.reader.rdc.activity.composable.fields;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.opticalscanner.activity.ComposableLambdaSwitch;

import kotlin.jvm.functions.Function3;

public final class FieldComposablesB {
    public static final FieldComposablesB INSTANCE = new FieldComposablesB();

    public static final ComposableLambda lambda780753841 = ComposableLambdaKt.composableLambdaInstance(780753841, false, new ComposableLambdaSwitch(8));

    public final Function3 getLambda$780753841$s_component_rdc_optRelease() {
        return lambda780753841;
    }
}
