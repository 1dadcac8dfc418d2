/*
 * Keeps one composable lambda as a static singleton, built at class load by wrapping a
 * ComposableLambdaDispatcher in composableLambdaInstance, and exposes it through a getter typed as
 * Function2.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.bravarix.ui.ComposableLambdaDispatcher;

import kotlin.jvm.functions.Function2;

public final class CardComposables {
    public static final CardComposables INSTANCE = new CardComposables();
    public static final ComposableLambda lambda$757393017 = ComposableLambdaKt.composableLambdaInstance(757393017, false, new ComposableLambdaDispatcher(14));

    public final Function2 getLambda$757393017$s_component_syvivik_optRelease() {
        return lambda$757393017;
    }
}
