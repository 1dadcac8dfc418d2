/*
 * Creates one ComposableLambda around GpsButtonLambda.instance at class load, under key
 * 1873063557. The getter exposes it as a Function3, so every caller shares that instance.
 */
package com.norvezo.reader.rdc.activity.composable.fields;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class MultiplePhotoFieldSingletons {
    public static final MultiplePhotoFieldSingletons INSTANCE = new MultiplePhotoFieldSingletons();

    public static final ComposableLambda gpsButton = ComposableLambdaKt.composableLambdaInstance(1873063557, false, GpsButtonLambda.instance);

    public final Function3 getLambda$1873063557$RDC_optRelease() {
        return gpsButton;
    }
}
