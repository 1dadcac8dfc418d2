/*
 * Holds one shared composable lambda, created once at class load with key -303797960 and a
 * ComposableLambdaDispatcher2 built with 12. The getter returns it as a two-argument function.
 */
package com.norvezo.ui.maps;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.syvivik.composable.ComposableLambdaDispatcher2;

import kotlin.jvm.functions.Function2;

public final class MapComposables {
    public static final MapComposables INSTANCE = new MapComposables();

    public static final ComposableLambda lambda$_303797960 = ComposableLambdaKt.composableLambdaInstance(-303797960, false, new ComposableLambdaDispatcher2(12));

    public final Function2 getLambda$_303797960$s_ui_optRelease() {
        return lambda$_303797960;
    }
}
