/*
 * Creates one Compose lambda when the class loads and returns that same instance from its getter,
 * typed as a two-argument function. The dispatcher built with 14 supplies the body, and the key
 * matches the number in the names.
 */
package com.norvezo.reader.rdc.activity.composable.fields;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.tortetix.status.ComposableLambdaDispatcher;

import kotlin.jvm.functions.Function2;

public final class FieldsComposableSingletonsA {

    public static final FieldsComposableSingletonsA INSTANCE = new FieldsComposableSingletonsA();
    public static final ComposableLambda lambda2006003498 = ComposableLambdaKt.composableLambdaInstance(2006003498, false, new ComposableLambdaDispatcher(14));

    public final Function2 getLambda$2006003498$s_component_rdc_optRelease() {
        return lambda2006003498;
    }
}
