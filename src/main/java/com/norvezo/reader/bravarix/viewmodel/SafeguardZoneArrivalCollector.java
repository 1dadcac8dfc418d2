/*
 * Writes straight into BravaRixViewModel's _safeguardZoneArrival state and
 * safeguardZoneArrivalQueue, so one zone is shown at a time and later arrivals wait in order.
 */
package com.norvezo.reader.bravarix.viewmodel;

import com.norvezo.domain.SafeguardZoneArrival;
import com.norvezo.reader.syvivik.BravaRixModule$provideRepo$1;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Vibrates when reader notices should vibrate, then shows the arriving safeguard zone,
 * or queues it while another zone is still shown.
 */
public final class SafeguardZoneArrivalCollector implements FlowCollector<SafeguardZoneArrival> {
    public final BravaRixViewModel viewModel;

    public SafeguardZoneArrivalCollector(BravaRixViewModel bravaRixViewModel) {
        this.viewModel = bravaRixViewModel;
    }

    @Override
    public Object emit(SafeguardZoneArrival safeguardZoneArrival, Continuation<? super Unit> continuation) {
        BravaRixViewModel viewModel = this.viewModel;
        // vibrateOnReaderNotice is checked on each arrival, not once. The cast requires
        // bravaRixRepo to be a BravaRixModule$provideRepo$1.
        if (((BravaRixModule$provideRepo$1) viewModel.bravaRixRepo).vibrateOnReaderNotice()) {
            viewModel.instrumentationService.performHapticFeedbackIfAvailable(800L);
        }
        // A null slot means no zone is shown. For example, if arrivals A and B come while the slot
        // is empty, A is shown and B is appended to the queue.
        if (viewModel._safeguardZoneArrival.getValue() == null) {
            viewModel._safeguardZoneArrival.setValue(safeguardZoneArrival.getZone());
        } else {
            viewModel.safeguardZoneArrivalQueue.addLast(safeguardZoneArrival.getZone());
        }
        return Unit.INSTANCE;
    }
}
