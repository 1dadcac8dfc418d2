/*
 * Holds three static two-argument composable lambdas built once at class initialization from
 * ComposableSingletonLambda variants 17, 18 and 19, none tracked. Each getter always returns one
 * fixed instance.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.bravarix.ui.ComposableSingletonLambda;

import kotlin.jvm.functions.Function2;

public final class SaveDialogComposables {
    public static final SaveDialogComposables INSTANCE = new SaveDialogComposables();
    public static final ComposableLambda saveLambda1 = ComposableLambdaKt.composableLambdaInstance(-1924362160, false, new ComposableSingletonLambda(17));
    public static final ComposableLambda saveLambda2 = ComposableLambdaKt.composableLambdaInstance(921257560, false, new ComposableSingletonLambda(18));
    public static final ComposableLambda saveLambda3 = ComposableLambdaKt.composableLambdaInstance(678535203, false, new ComposableSingletonLambda(19));

    /**
     * Getters are named by each lambda's key, not by field order: this one returns the first
     * field.
     */
    public final Function2 getLambda$_1924362160$s_component_syvivik_optRelease() {
        return saveLambda1;
    }

    /**
     * The 678535203 getter returns saveLambda3, built from variant 19, although it is declared
     * second.
     */
    public final Function2 getLambda$678535203$s_component_syvivik_optRelease() {
        return saveLambda3;
    }

    /**
     * The 921257560 getter, declared last, returns saveLambda2 from variant 18.
     */
    public final Function2 getLambda$921257560$s_component_syvivik_optRelease() {
        return saveLambda2;
    }
}
