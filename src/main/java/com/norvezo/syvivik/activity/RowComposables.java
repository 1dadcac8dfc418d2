/*
 * Keeps one composable lambda as a static singleton, built at class load from a
 * ComposableLambdaDispatcher with selector 13, and returns it from a getter typed as Function2.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.bravarix.ui.ComposableLambdaDispatcher;

import kotlin.jvm.functions.Function2;

public final class RowComposables {
    public static final RowComposables INSTANCE = new RowComposables();
    public static final ComposableLambda lambda$_554222742 = ComposableLambdaKt.composableLambdaInstance(-554222742, false, new ComposableLambdaDispatcher(13));

    public final Function2 getLambda$_554222742$s_component_syvivik_optRelease() {
        return lambda$_554222742;
    }
}
