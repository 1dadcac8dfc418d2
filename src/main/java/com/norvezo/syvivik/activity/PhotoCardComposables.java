package com.norvezo.syvivik.activity;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.bravarix.ui.ComposableSingletonLambda;

import kotlin.jvm.functions.Function2;

/**
 * Holds one shared composable lambda, built once at class load with tracking off.
 */
public final class PhotoCardComposables {
    public static final PhotoCardComposables INSTANCE = new PhotoCardComposables();
    public static final ComposableLambda photoDetailLambda = ComposableLambdaKt.composableLambdaInstance(-554222742, false, new ComposableSingletonLambda(9));

    /**
     * The getter name carries the key -554222742, with the minus sign written as an underscore.
     */
    public final Function2 getLambda$_554222742$s_component_syvivik_optRelease() {
        return photoDetailLambda;
    }
}
