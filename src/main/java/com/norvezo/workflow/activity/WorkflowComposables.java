/*
 * Holds three composable lambdas, each created once at class load around a
 * ComposableLambdaDispatcher given 1, 2 or 3. Getters expose them as Function2, so every caller
 * shares the same instances.
 */
package com.norvezo.workflow.activity;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.ui.primitives.images.ComposableLambdaDispatcher;

import kotlin.jvm.functions.Function2;

// Composable lambda singletons used by the workflow screens.
public final class WorkflowComposables {
    public static final WorkflowComposables INSTANCE = new WorkflowComposables();
    /**
     * Each key gives the lambda's group a fixed identity; false is passed as the tracked flag.
     */
    public static final ComposableLambda firstComposable = ComposableLambdaKt.composableLambdaInstance(1862110755, false, new ComposableLambdaDispatcher(1));
    public static final ComposableLambda secondComposable = ComposableLambdaKt.composableLambdaInstance(-511124719, false, new ComposableLambdaDispatcher(2));
    public static final ComposableLambda thirdComposable = ComposableLambdaKt.composableLambdaInstance(747375600, false, new ComposableLambdaDispatcher(3));

    /**
     * Returns the same static instance on every call.
     */
    public final Function2 getSecondComposable() {
        return secondComposable;
    }

    public final Function2 getFirstComposable() {
        return firstComposable;
    }

    public final Function2 getThirdComposable() {
        return thirdComposable;
    }
}
