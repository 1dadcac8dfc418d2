package com.norvezo.reader.ui.async;

import com.norvezo.common.ui.ProgressReporter;
import com.norvezo.common.utils.AsyncTaskResult;

/**
 * The work AsyncTaskFragment runs off the UI thread: P is the parameter type, R the result's.
 * Progress goes through the reporter; an exception thrown here becomes the result's exception.
 */
public interface BackgroundTask2<P, R> {
    AsyncTaskResult<R> doInBackground(ProgressReporter reporter, P... params) throws Exception;
}
