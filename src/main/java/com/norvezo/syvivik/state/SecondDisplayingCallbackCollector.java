/*
 * Collects a flow of SafetyMessageStatus values and runs the onSecondDisplaying callback for each
 * emission whose displaying bit is set. The generic emit unwraps the boxed status and passes the
 * raw int to the typed overload.
 */
package com.norvezo.syvivik.state;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class SecondDisplayingCallbackCollector implements FlowCollector {
    public final DisplayCallbacks $callbacks;

    public SecondDisplayingCallbackCollector(DisplayCallbacks $callbacks) {
        this.$callbacks = $callbacks;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public Object emit(Object o, Continuation continuation) {
        return emit(((SafetyMessageStatus) o).unbox_impl(), continuation);
    }

    /**
     * Runs the callback on every emission that has the bit, not only on a change, because no
     * previous status is kept.
     */
    public final Object emit(int value, Continuation<? super Unit> $completion) {
        if (SafetyMessageStatus.isDisplaying_impl(value)) {
            this.$callbacks.onSecondDisplaying.invoke();
        }
        return Unit.INSTANCE;
    }
}
