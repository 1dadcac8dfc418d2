/*
 * Creates one Compose lambda when the class loads and returns that same instance from its getter,
 * typed as a three-argument function. The ComposableLambdas built with 1 supplies the body, and
 * the key matches the number in the names.
 */
package com.norvezo.reader.rdc.activity.composable.fields;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.rdc.activity.ComposableLambdas;

import kotlin.jvm.functions.Function3;

public final class FieldsComposableSingletonsB {

    public static final FieldsComposableSingletonsB INSTANCE = new FieldsComposableSingletonsB();
    public static final ComposableLambda lambda780753841 = ComposableLambdaKt.composableLambdaInstance(780753841, false, new ComposableLambdas(1));

    public final Function3 getLambda$780753841$s_component_rdc_optRelease() {
        return lambda780753841;
    }
}
