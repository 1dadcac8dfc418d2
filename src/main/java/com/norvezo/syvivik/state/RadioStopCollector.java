/*
 * A flow collector that stops a group radio reading channel each time the collected flow emits a
 * Unit signal. The emitted value carries no data.
 */
package com.norvezo.syvivik.state;

import com.norvezo.domain.wirelessreading.GroupRadioReadingChannel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class RadioStopCollector implements FlowCollector {
    public final GroupRadioReadingChannel channel;

    public RadioStopCollector(GroupRadioReadingChannel groupRadioReadingChannel) {
        this.channel = groupRadioReadingChannel;
    }

    /**
     * Bridges the untyped FlowCollector interface by casting to Unit. A value that is not Unit
     * throws ClassCastException.
     */
    @Override
    public Object emit(Object value, Continuation continuation) {
        return emit((Unit) value, continuation);
    }

    /**
     * Returns Unit right after stopping the channel and never suspends.
     */
    public final Object emit(Unit unit, Continuation<? super Unit> continuation) {
        this.channel.stop();
        return Unit.INSTANCE;
    }
}
