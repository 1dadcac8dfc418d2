/*
 * Creates one Compose lambda when the class loads and returns that same instance from its getter,
 * typed as a two-argument function. The dispatcher built with 17 supplies the body, and the key
 * matches the number in the names.
 */
package com.norvezo.reader.rdc.activity.composable.fields;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.tortetix.status.ComposableLambdaDispatcher;

import kotlin.jvm.functions.Function2;

public final class FieldsComposableSingletonsD {

    public static final FieldsComposableSingletonsD INSTANCE = new FieldsComposableSingletonsD();
    public static final ComposableLambda lambda2054193087 = ComposableLambdaKt.composableLambdaInstance(2054193087, false, new ComposableLambdaDispatcher(17));

    public final Function2 getLambda$2054193087$s_component_rdc_optRelease() {
        return lambda2054193087;
    }
}
