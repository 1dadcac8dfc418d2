package com.norvezo.reader.screens.leakmonitor;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.tortetix.status.ComposableLambdaDispatcher;
import com.norvezo.reader.rdc.activity.RdcActivityLambda;

import t9.p_2;
import t9.q_2;

/**
 * Banner and Row are returned as q_2, and Anchor and Header as p_2, so each wrapped lambda must
 * fit its getter's type.
 */
public final class LeakMonitorComposables {
    public static final LeakMonitorComposables INSTANCE = new LeakMonitorComposables();
    /**
     * The first argument is the Compose group key for each lambda, so the four must stay distinct
     * and unchanged.
     */
    public static final ComposableLambda ComposableLambdaBanner = ComposableLambdaKt.composableLambdaInstance(1344669521, false, new RdcActivityLambda(8));
    public static final ComposableLambda ComposableLambdaRow = ComposableLambdaKt.composableLambdaInstance(-1222550392, false, new RdcActivityLambda(9));
    public static final ComposableLambda ComposableLambdaAnchor = ComposableLambdaKt.composableLambdaInstance(-519844659, false, new ComposableLambdaDispatcher(24));
    public static final ComposableLambda ComposableLambdaHeader = ComposableLambdaKt.composableLambdaInstance(305698617, false, new ComposableLambdaDispatcher(25));

    public final p_2 getComposableLambdaAnchor() {
        return ComposableLambdaAnchor;
    }

    public final q_2 getComposableLambdaBanner() {
        return ComposableLambdaBanner;
    }

    public final p_2 getComposableLambdaHeader() {
        return ComposableLambdaHeader;
    }

    public final q_2 getComposableLambdaRow() {
        return ComposableLambdaRow;
    }
}
