/*
 * Acts as a callback that forwards its call argument, together with values captured at
 * construction, to one of two static NorvezoApi submit methods. Each constructor fixes mode: the
 * T_2-target constructor sets 0 and sends calls to submitPayload, and the credentials constructor
 * sets 1 and sends them to submitPayloadWithCredentials. The captured values pass through
 * unchanged on every call, so one instance can be invoked many times with different arguments.
 */
package com.norvezo.common.remote;

import com.norvezo.common.ui.ProgressReporter;
import com.norvezo.common.utils.Action1Ex;
import com.norvezo.common.utils.AsyncTaskResult;

import okhttp3.T_2;

public final class NorvezoApiAction implements Action1Ex {
    // 0: captured holds a T_2; otherwise it holds the UriAndCredentials
    public final int mode;
    public final NorvezoApi api;
    public final Object captured;
    public final String firstValue;
    public final String secondValue;
    public final ProgressReporter progressReporter;
    public final String thirdValue;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final AsyncTaskResult taskResult;

    /**
     * Sets mode 1 and keeps the credentials in captured; call later casts them back to
     * UriAndCredentials and passes them second.
     */
    public NorvezoApiAction(NorvezoApi api, UriAndCredentials credentials, String firstValue, String secondValue,
            ProgressReporter progressReporter, String thirdValue, boolean firstFlag, boolean secondFlag,
            AsyncTaskResult taskResult) {
        this.mode = 1;
        this.api = api;
        this.captured = credentials;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.progressReporter = progressReporter;
        this.thirdValue = thirdValue;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.taskResult = taskResult;
    }

    @Override
    public final void call(Object obj) {
        // Both branches cast the argument to T_2, so a non-null argument of any other type throws
        // ClassCastException, while null passes through.
        switch (mode) {
            case 0:
                NorvezoApi.submitPayload(api, firstValue, secondValue, progressReporter, thirdValue, firstFlag,
                        secondFlag, (T_2) captured, taskResult, (T_2) obj);
                return;
            default:
                NorvezoApi.submitPayloadWithCredentials(api, (UriAndCredentials) captured, firstValue, secondValue,
                        progressReporter, thirdValue, firstFlag, secondFlag, taskResult, (T_2) obj);
                return;
        }
    }

    /**
     * Sets mode 0 and keeps target in captured; call casts it back to T_2 and passes it after the
     * two flags, not second as in the other branch.
     */
    public NorvezoApiAction(NorvezoApi api, String firstValue, String secondValue, ProgressReporter progressReporter,
            String thirdValue, boolean firstFlag, boolean secondFlag, T_2 target, AsyncTaskResult taskResult) {
        this.mode = 0;
        this.api = api;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.progressReporter = progressReporter;
        this.thirdValue = thirdValue;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.captured = target;
        this.taskResult = taskResult;
    }
}
