/*
 * Immutable result of a callback: the no-argument constructor yields SUCCESS with a null reason,
 * and the other yields FAILURE with the given reason.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback;

public class CallbackResult
{

    public enum Result {
        SUCCESS, FAILURE;
    }

    private final String failureReason;
    private final Result outcome;

    public CallbackResult() {
        this.failureReason = null;
        this.outcome = Result.SUCCESS;
    }

    public CallbackResult(final String failureReason) {
        this.failureReason = failureReason;
        this.outcome = Result.FAILURE;
    }

    public String getFailureReason() {
        return failureReason;
    }

    public Result getOutcome() {
        return outcome;
    }

    public boolean isSuccess() {
        return this.outcome == Result.SUCCESS;
    }

    @Override
    public String toString() {
        // Failure prints outcome and reason, e.g. FAILURE - timeout; a null reason prints as
        // FAILURE - null.
        if (isSuccess()) return outcome.toString();
        else return outcome + " - " + failureReason;
    }
}
