/*
 * Holds one static two-argument composable lambda, wrapping ComposableSingletonLambda variant 10
 * with tracking off. It is created once at class initialization, and its getter returns that same
 * instance on every call.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.bravarix.ui.ComposableSingletonLambda;

import kotlin.jvm.functions.Function2;

public final class PhotoScreenComposables {
    public static final PhotoScreenComposables INSTANCE = new PhotoScreenComposables();
    public static final ComposableLambda photoLambda = ComposableLambdaKt.composableLambdaInstance(757393017, false, new ComposableSingletonLambda(10));

    public final Function2 getLambda$757393017$s_component_syvivik_optRelease() {
        return photoLambda;
    }
}
