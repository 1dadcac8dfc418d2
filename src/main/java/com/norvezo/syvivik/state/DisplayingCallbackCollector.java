/*
 * Collects a flow of SafetyMessageStatus values and runs the onDisplaying callback for each
 * emission whose displaying bit is set. It ignores all other emissions, and it remembers nothing
 * about earlier statuses.
 */
package com.norvezo.syvivik.state;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class DisplayingCallbackCollector implements FlowCollector {
    public final DisplayCallbacks $callbacks;

    public DisplayingCallbackCollector(DisplayCallbacks $callbacks) {
        this.$callbacks = $callbacks;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public Object emit(Object o, Continuation continuation) {
        // The cast throws ClassCastException if the flow emits anything other than a
        // SafetyMessageStatus. Unwrapping to the raw int lets the typed overload test bits without
        // boxing.
        return emit(((SafetyMessageStatus) o).unbox_impl(), continuation);
    }

    public final Object emit(int value, Continuation<? super Unit> $completion) {
        if (SafetyMessageStatus.isDisplaying_impl(value)) {
            this.$callbacks.onDisplaying.invoke();
        }
        return Unit.INSTANCE;
    }
}
