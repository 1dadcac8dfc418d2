/*
 * Forwards each value collected from a flow to a ScanningPortStateMachine. Every
 * BarcodeAnalysisFrame is wrapped in a ScanningAction.ProgressUpdate and dispatched. The dispatch
 * result becomes the result of emit, so any suspension in the state machine also suspends the
 * collector.
 */
package com.norvezo.opticalscanner;

import com.norvezo.opticalscanner.scanning.BarcodeAnalysisFrame;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ScanningActionCollector implements FlowCollector {
    public final ScanningPortStateMachine stateMachine;

    @Override
    public Object emit(Object value, Continuation continuation) {
        // The untyped overload casts the value to BarcodeAnalysisFrame, so a value of any other
        // type throws ClassCastException before anything is dispatched.
        return emit((BarcodeAnalysisFrame) value, continuation);
    }

    public final Object emit(BarcodeAnalysisFrame frame, Continuation<? super Unit> continuation) {
        ScanningAction.ProgressUpdate action = new ScanningAction.ProgressUpdate(frame);
        return this.stateMachine.dispatch(action, continuation);
    }

    public ScanningActionCollector(ScanningPortStateMachine stateMachine) {
        this.stateMachine = stateMachine;
    }
}
