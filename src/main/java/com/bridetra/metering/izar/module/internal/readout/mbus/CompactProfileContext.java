package com.bridetra.metering.izar.module.internal.readout.mbus;

import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;

/**
 * Settings for decompressing one compact profile (EN 13757-3 annex F) of a telegram: increments
 * add up to the running value, registers are absolute values (not differential), and the values
 * do not restart at the end of a year.
 */
public final class CompactProfileContext {

    private final CompactProfileSink sink;

    private final AbstractReadingData<?, ?> reading;

    public CompactProfileContext(final CompactProfileSink sink, final AbstractReadingData<?, ?> reading) {
        this.sink = sink;
        this.reading = reading;
    }

    public CompactProfileSink getSink() {
        return sink;
    }

    public AbstractReadingData<?, ?> getReading() {
        return reading;
    }

    /** Whether the profile's registers are differences instead of absolute values. */
    public boolean isDifferential() {
        return false;
    }

    /** Whether increments are added to the previous value (as opposed to decoded from zero). */
    public boolean isAccumulating() {
        return true;
    }

    /** Whether monthly values restart from zero after December. */
    public boolean isResetAtYearEnd() {
        return false;
    }
}
