/*
 * Builds four composable lambdas once, when the class is initialized, and exposes them through
 * getters on a singleton. Each getter returns the same shared static instance on every call, so
 * callers never get a fresh lambda.
 */
package com.norvezo.reader.screens.leakmonitor;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.tortetix.status.ComposableLambdaDispatcher;
import com.norvezo.reader.rdc.activity.RdcActivityLambda;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Banner and Row are returned as Function3, and Anchor and Header as Function2, so each wrapped lambda must
 * fit its getter's type.
 */
public final class LeakMonitorComposables {
    /**
     * Singleton that callers use to reach the getters; the lambdas are static, so all callers
     * share them.
     */
    public static final LeakMonitorComposables INSTANCE = new LeakMonitorComposables();
    /**
     * The first argument is the Compose group key for the lambda, and false creates it untracked;
     * the wrapped object decides what gets rendered.
     */
    public static final ComposableLambda ComposableLambdaBanner = ComposableLambdaKt.composableLambdaInstance(1344669521, false, new RdcActivityLambda(8));
    public static final ComposableLambda ComposableLambdaRow = ComposableLambdaKt.composableLambdaInstance(-1222550392, false, new RdcActivityLambda(9));
    public static final ComposableLambda ComposableLambdaAnchor = ComposableLambdaKt.composableLambdaInstance(-519844659, false, new ComposableLambdaDispatcher(24));
    public static final ComposableLambda ComposableLambdaHeader = ComposableLambdaKt.composableLambdaInstance(305698617, false, new ComposableLambdaDispatcher(25));

    public final Function2 getComposableLambdaAnchor() {
        return ComposableLambdaAnchor;
    }

    public final Function3 getComposableLambdaBanner() {
        return ComposableLambdaBanner;
    }

    public final Function2 getComposableLambdaHeader() {
        return ComposableLambdaHeader;
    }

    public final Function3 getComposableLambdaRow() {
        return ComposableLambdaRow;
    }
}
