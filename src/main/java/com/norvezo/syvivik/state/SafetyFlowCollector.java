/*
 * Flow collector that receives message status values and triggers the special instruction feedback
 * callback whenever the displaying bit is set.
 */
package com.norvezo.syvivik.state;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class SafetyFlowCollector implements FlowCollector {
    public final SafetyMessageState safetyMessageState;

    public SafetyFlowCollector(SafetyMessageState safetyMessageState) {
        this.safetyMessageState = safetyMessageState;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        // Values arrive as boxed SafetyMessageStatus. Any other type throws ClassCastException here.
        int arg = ((SafetyMessageStatus) obj).unbox_impl();
        return emit_UaO3MFc(arg, continuation);
    }

    public final Object emit_UaO3MFc(int status, Continuation<? super Unit> continuation) {
        // Only bit 0x2 is checked: status 2 or 0x13 invokes the callback, while 0 or 0x11 does
        // nothing; it fires on every such emission and never suspends.
        if (NoticeState.isDisplaying_impl(status)) {
            safetyMessageState.specialInstructionFeedback.invoke();
        }
        return Unit.INSTANCE;
    }
}
