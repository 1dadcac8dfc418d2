/*
 * Runs the lone worker toggle request off the UI thread and copies the server's answer into the
 * reader configuration. The untyped doInBackground forwards to the String-typed one. That method
 * calls the API with two arguments and turns any thrown error into an error response. On a
 * successful lone worker response it stores the inverse of the locked flag as the active setting,
 * then wraps the response in an AsyncTaskResult.
 */
package com.norvezo.reader.screens.settings;

import com.norvezo.common.config.ReaderConfig;
import com.norvezo.common.remote.NorvezoApi;
import com.norvezo.common.remote.response.NorvezoError;
import com.norvezo.common.remote.response.NorvezoResponse;
import com.norvezo.common.remote.response.xml.ErrorXmlResponse;
import com.norvezo.common.remote.response.xml.LoneWorkerXmlResponse;
import com.norvezo.common.ui.ProgressReporter;
import com.norvezo.common.utils.AsyncTaskResult;
import com.norvezo.reader.R;
import com.norvezo.reader.ui.async.BackgroundTask2;

public final class LoneWorkerToggleTask implements BackgroundTask2 {

    public final SettingsActivity.GeneralPreferenceFragment fragment;
    public final NorvezoApi api;

    public final ReaderConfig readerConfig;

    @Override
    public AsyncTaskResult doInBackground(ProgressReporter reporter, Object[] params) {
        // The caller must pass a String array; any other array type throws ClassCastException
        // here.
        return doInBackground(reporter, (String[]) params);
    }

    public AsyncTaskResult<NorvezoResponse> doInBackground(ProgressReporter reporter, String... params) {
        NorvezoResponse response;
        try {
            // Needs at least two parameters; with fewer, the ArrayIndexOutOfBoundsException is
            // caught below and becomes an error response.
            response = this.api.toggleLoneWorker(params[0], params[1]);
        } catch (NorvezoError e) {
            response = e.getErrorResponse();
        } catch (Exception e) {
            SettingsActivity.LOG.error("toggle lone worker", e);
            response = new ErrorXmlResponse(this.fragment.getString(R.string.general_errors_general_error), e.getLocalizedMessage());
        }
        // The config changes only when the call succeeded and returned the lone worker type; error
        // responses leave the stored flag as it was.
        if (response.isSuccessful() && (response instanceof LoneWorkerXmlResponse)) {
            LoneWorkerXmlResponse loneWorkerXmlResponse = (LoneWorkerXmlResponse) response;
            if (loneWorkerXmlResponse.isLocked()) {
                this.readerConfig.setLoneWorkerActive(false);
            } else {
                this.readerConfig.setLoneWorkerActive(true);
            }
        }
        return new AsyncTaskResult<>(response);
    }

    public LoneWorkerToggleTask(SettingsActivity.GeneralPreferenceFragment generalPreferenceFragment, ReaderConfig readerConfig) {
        this.fragment = generalPreferenceFragment;
        this.readerConfig = readerConfig;
        this.api = new NorvezoApi(generalPreferenceFragment.getContext());
    }
}
