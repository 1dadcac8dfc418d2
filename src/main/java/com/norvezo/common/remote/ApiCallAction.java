/*
 * Bundles the arguments for one of two NorvezoApi download calls so the call can be made later,
 * once the single T_2 value it still needs arrives through call(). The first constructor takes a
 * T_2 request and sets mode 0, and the second takes a UriAndCredentials and sets mode 1. Every
 * field is public, final and set only in a constructor, so an instance replays the same arguments
 * each time call() runs.
 */
package com.norvezo.common.remote;

import com.norvezo.common.ui.ProgressReporter;
import com.norvezo.common.utils.Action1Ex;
import com.norvezo.common.utils.AsyncTaskResult;

import okhttp3.T_2;

/**
 * Adapts one of two NorvezoApi download calls to a single-argument callback. Which constructor was
 * used fixes mode, and mode picks the call made in call().
 */
public final class ApiCallAction implements Action1Ex<T_2> {
    public final ProgressReporter progressReporter;
    public final NorvezoApi api;
    /**
     * Typed as Object because it holds a T_2 in mode 0 and a UriAndCredentials in mode 1, and
     * call() casts it back according to mode.
     */
    public final Object request;
    public final String url;
    public final String tag;
    public final String label;
    public final boolean cancelable;
    public final boolean forced;
    public final AsyncTaskResult taskResult;
    /**
     * Only 0 and 1 are ever assigned, by the first and the second constructor respectively.
     */
    public final int mode;

    public ApiCallAction(final NorvezoApi api, final String url,
                         final String tag,
                         final ProgressReporter progressReporter,
                         final String label,
                         final boolean cancelable,
                         final boolean forced,
                         final T_2 request,
                         final AsyncTaskResult taskResult) {
        this.mode = 0;
        this.api = api;
        this.url = url;
        this.tag = tag;
        this.progressReporter = progressReporter;
        this.label = label;
        this.cancelable = cancelable;
        this.forced = forced;
        this.request = request;
        this.taskResult = taskResult;
    }

    public ApiCallAction(final NorvezoApi api,
                         final UriAndCredentials request,
                         final String url,
                         final String tag,
                         final ProgressReporter progressReporter,
                         final String label,
                         final boolean cancelable,
                         final boolean forced,
                         final AsyncTaskResult taskResult) {
        this.mode = 1;
        this.api = api;
        this.request = request;
        this.url = url;
        this.tag = tag;
        this.progressReporter = progressReporter;
        this.label = label;
        this.cancelable = cancelable;
        this.forced = forced;
        this.taskResult = taskResult;
    }

    /**
     * Forwards the received value to the NorvezoApi call chosen by the constructor that was used.
     *
     * @param response the received value
     */
    @Override
    public void call(final T_2 response) {
        switch (mode) {
            case 0: {
                // The (T_2) cast holds because mode 0 is set only by the constructor that stores a
                // T_2 as request; the received value is passed last, after the stored task result.
                NorvezoApi.invokeDownloadRouteSync(
                        api,
                        url,
                        tag,
                        progressReporter,
                        label,
                        cancelable,
                        forced,
                        (T_2) request,
                        taskResult,
                        response);
                break;
            }
            // Any mode other than 0 lands here, and the cast to UriAndCredentials holds because
            // only the second constructor sets a non-zero mode; in this call the credentials go
            // second rather than near the end.
            default: {
                UriAndCredentials uriAndCredentials = (UriAndCredentials) request;
                NorvezoApi.invokeDownloadRouteWithCredentials(
                        api,
                        uriAndCredentials,
                        url,
                        tag,
                        progressReporter,
                        label,
                        cancelable,
                        forced,
                        taskResult,
                        response);
                break;
            }
        }
    }
}
