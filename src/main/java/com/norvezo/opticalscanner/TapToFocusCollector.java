package com.norvezo.opticalscanner;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Forwards each collected tap-to-focus action to the photo capture state machine.
 */
public final class TapToFocusCollector implements FlowCollector<PhotoCaptureAction.TapToFocus> {
    public final PhotoCaptureStateMachine stateMachine;

    /**
     * @param collectable the tap-to-focus action being collected
     * @param collectorContinuation the continuation of the collecting coroutine
     * @return {@link Unit#INSTANCE}
     */
    @Override
    public Object emit(PhotoCaptureAction.TapToFocus collectable, Continuation<? super Unit> collectorContinuation) {
        // The focus action runs without suspending, so the continuation is never used and Unit is
        // returned directly.
        PhotoCaptureStateMachine._access$performTapToFocus(stateMachine, collectable);
        return Unit.INSTANCE;
    }

    public TapToFocusCollector(PhotoCaptureStateMachine stateMachine){
        this.stateMachine = stateMachine;
    }
}
