/*
 * Holds one shared composable lambda for map content, built once at class load from
 * MapContentLambda.INSTANCE, so every caller of the accessor reuses the same instance.
 */
package com.norvezo.ui.maps;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class MapComposableSingletons {
    public static final MapComposableSingletons INSTANCE = new MapComposableSingletons();

    public static final ComposableLambda mapContentLambda = ComposableLambdaKt.composableLambdaInstance(-303797960, false, MapContentLambda.INSTANCE);

    public final Function2 getLambda$_303797960$ui_optRelease() {
        return mapContentLambda;
    }
}
