/*
 * Flow collector that receives message status values and triggers the safeguard notice feedback
 * callback whenever the displaying bit is set.
 */
package com.norvezo.syvivik.state;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class SafetyErrorFlowCollector implements FlowCollector {
    public final SafetyMessageState safetyMessageState;

    public SafetyErrorFlowCollector(SafetyMessageState safetyMessageState) {
        this.safetyMessageState = safetyMessageState;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        // Values arrive as boxed SafetyMessageStatus. Any other type throws ClassCastException here.
        int arg = ((SafetyMessageStatus) obj).unbox_impl();
        return emit_UaO3MFc(arg, continuation);
    }

    public final Object emit_UaO3MFc(int status, Continuation<? super Unit> continuation) {
        // Only bit 0x2 is checked: status 3 invokes the callback, while 1 or 0x10 does nothing; it
        // fires on every such emission, not just the first, and never suspends.
        if (NoticeState.isDisplaying_impl(status)) {
            safetyMessageState.safeguardNoticeFeedback.invoke();
        }
        return Unit.INSTANCE;
    }
}
