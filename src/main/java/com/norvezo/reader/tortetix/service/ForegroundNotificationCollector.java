package com.norvezo.reader.tortetix.service;

import com.norvezo.domain.system.TorteTixMode;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

// Refreshes the foreground notification whenever the background reading mode changes.
public final class ForegroundNotificationCollector implements FlowCollector {
    public final TorteTixService service;

    public ForegroundNotificationCollector(TorteTixService service) {
        super();

        this.service = service;
    }

    @Override
    public Object emit(Object value, Continuation $completion) {
        // This is the untyped bridge. The cast fails if the flow emits anything but a
        // TorteTixMode.
        return emit((TorteTixMode) value, $completion);
    }

    public final Object emit(TorteTixMode mode, Continuation<? super Unit> $completion) {
        // The mode value is ignored, and each emission only triggers a refresh.
        service.updateForegroundNotification();
        return Unit.INSTANCE;
    }
}
