package com.norvezo.reader.ui.async;

import com.norvezo.common.utils.AsyncTaskResult;

/**
 * Receives the result of a task run by AsyncTaskFragment, with the request code it was started
 * under. The fragment delivers to its parent fragment when that listens, else to its activity.
 */
public interface AsyncResultListener<T> {
    void onAsyncResult(int requestCode, AsyncTaskResult<T> result);
}
