/*
 * Holds retry bookkeeping for a Radian reader: the active selection request, an idle flag, the
 * current backoff, the next attempt time, a request id counter and a pause flag. Apart from
 * activeRequestIdle, which collectors can observe as a StateFlow, the fields are plain and public,
 * so they change through the setters or by direct writes.
 */
package com.norvezo.reader.tortetix.readers.radian;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class RadianRetryState {
    public SelectionRequest activeRequest;
    /**
     * The reference is final, but the flag it holds changes through the flow itself, not through
     * this class.
     */
    public final MutableStateFlow<Boolean> activeRequestIdle;
    public long currentBackoffMs;
    /**
     * Stays 0 until a caller sets it.
     */
    public long nextAttemptAtMillis;
    /**
     * Starts at 1; nothing here increments it, so advancing the id is up to whoever calls
     * setNextRequestId or writes the field.
     */
    public int nextRequestId = 1;
    /**
     * Stays false until set.
     */
    public boolean pauseRequested;

    /**
     * initialBackoffMs seeds currentBackoffMs; activeRequestIdle starts true and activeRequest starts null.
     */
    public RadianRetryState(long initialBackoffMs) {
        this.currentBackoffMs = initialBackoffMs;
        this.activeRequestIdle = StateFlowKt.MutableStateFlow(true);
    }

    public final SelectionRequest getActiveRequest() {
        return this.activeRequest;
    }

    public final MutableStateFlow<Boolean> getActiveRequestIdle() {
        return this.activeRequestIdle;
    }

    public final long getCurrentBackoffMs() {
        return this.currentBackoffMs;
    }

    public final long getNextAttemptAtMillis() {
        return this.nextAttemptAtMillis;
    }

    public final int getNextRequestId() {
        return this.nextRequestId;
    }

    public final boolean getPauseRequested() {
        return this.pauseRequested;
    }

    public final void setActiveRequest(SelectionRequest selectionRequest) {
        this.activeRequest = selectionRequest;
    }

    public final void setCurrentBackoffMs(long currentBackoffMs) {
        this.currentBackoffMs = currentBackoffMs;
    }

    public final void setNextAttemptAtMillis(long nextAttemptAtMillis) {
        this.nextAttemptAtMillis = nextAttemptAtMillis;
    }

    public final void setNextRequestId(int nextRequestId) {
        this.nextRequestId = nextRequestId;
    }

    public final void setPauseRequested(boolean pauseRequested) {
        this.pauseRequested = pauseRequested;
    }
}
