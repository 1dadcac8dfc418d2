/*
 * A flow collector of safety message statuses. It fires the safeguard-notice haptic callback each
 * time an emitted status is in its displaying state.
 */
package com.norvezo.syvivik.state;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class SafetyDisplayHandlerCollector implements FlowCollector {
    public final SafetyMessageState callbacks;

    public SafetyDisplayHandlerCollector(SafetyMessageState safetyMessageState) {
        this.callbacks = safetyMessageState;
    }

    /**
     * Unboxes the inline-class status to its underlying int before the typed overload checks it.
     */
    @Override
    public Object emit(Object obj, Continuation continuation) {
        return emit_UaO3MFc(((SafetyMessageStatus) obj).unbox_impl(), continuation);
    }

    /**
     * Non-displaying statuses are ignored. The haptic fires once per displaying emission, even
     * when it repeats.
     */
    public final Object emit_UaO3MFc(int status, Continuation<? super Unit> continuation) {
        if (SafetyMessageStatus.isDisplaying_impl(status)) {
            this.callbacks.safeguardNoticeHaptic.invoke();
        }
        return Unit.INSTANCE;
    }
}
