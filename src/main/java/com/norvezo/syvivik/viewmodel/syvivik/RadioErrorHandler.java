package com.norvezo.syvivik.viewmodel.syvivik;

import com.norvezo.domain.wirelessreading.RadioError;
import com.norvezo.domain.wirelessreading.RadioReadingJob;

import kotlin.jvm.functions.Function1;

/**
 * Handles a {@link RadioError} for a radio reading job, forwarding to the
 * lambda body chosen by the selector given at construction.
 */
public final class RadioErrorHandler implements Function1 {
    public final com.norvezo.domain.wirelessreading.RadioReadingJob radioJob;
    public final MeterReadingState meterState;
    public final int selector;

    public RadioErrorHandler(com.norvezo.domain.wirelessreading.RadioReadingJob radioJob, MeterReadingState meterState, int selector) {
        this.selector = selector;
        this.radioJob = radioJob;
        this.meterState = meterState;
    }

    /**
     * The argument must be a RadioError, or the cast throws before the selector is read. Selector
     * 0 goes to MeterReadingState$dispatchSyviVikAction$31. Selector 1 and every other value,
     * including negatives, go to $33.
     */
    @Override
    public final Object invoke(Object p1) {
        RadioError error = (RadioError) p1;
        switch (this.selector) {
            case 0:
                return MeterReadingState$dispatchSyviVikAction$31.onJobRadioError(radioJob, meterState, error);
            case 1:
            default:
                return MeterReadingState$dispatchSyviVikAction$33.onJobRadioError(radioJob, meterState, error);
        }
    }
}
