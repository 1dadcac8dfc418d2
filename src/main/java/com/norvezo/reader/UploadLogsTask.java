/*
 * Posts logs using a new NorvezoApi per run, turning any exception into an error result instead of
 * throwing.
 */
package com.norvezo.reader;

import android.content.Context;

import com.norvezo.common.remote.NorvezoApi;
import com.norvezo.common.ui.ProgressReporter;
import com.norvezo.common.utils.AsyncTaskResult;
import com.norvezo.reader.ui.async.BackgroundTask2;

/**
 * Background task that uploads logs through NorvezoApi and reports success or failure as an
 * AsyncTaskResult.
 */
public final class UploadLogsTask implements BackgroundTask2 {

    public final Context context;

    public UploadLogsTask(Context context) {
        this.context = context;
    }

    @Override
    public AsyncTaskResult doInBackground(ProgressReporter unused, Object[] params) {
        // Bridges the untyped interface call; a params array that is not a String[] throws
        // ClassCastException here, outside the try.
        return doInBackground(unused, (String[]) params);
    }

    public AsyncTaskResult<Void> doInBackground(ProgressReporter unused, String... params) {
        NorvezoApi api = new NorvezoApi(context);
        try {
            // Needs at least two params; fewer raise ArrayIndexOutOfBoundsException, which the
            // catch turns into an error result too.
            api.uploadLogs(params[0], params[1]);
        } catch (Exception e) {
            return new AsyncTaskResult<>(e);
        }
        return new AsyncTaskResult<>();
    }

}
