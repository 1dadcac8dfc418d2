/*
 * A tour job that holds one LedState chosen at construction and reports the LED_CONTROL intention.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.IzarTourJob;

/**
 * Not final, unlike most sibling jobs, so subclasses may override getJobIntention and
 * getStateToBeSet.
 */
public class IzarTemporaryLedJob extends IzarTourJob {

    public static final String LED_STATE = "ledState";

    public enum LedState {
        ON, OFF, TOGGLE, BLINK
    }

    private final LedState stateToBeSet;

    public IzarTemporaryLedJob(final LedState stateToBeSet) {
        this.stateToBeSet = stateToBeSet;
    }

    @Override
    public JobIntention getJobIntention() {
        return JobIntention.LED_CONTROL;
    }

    public LedState getStateToBeSet() {
        return this.stateToBeSet;
    }

}
