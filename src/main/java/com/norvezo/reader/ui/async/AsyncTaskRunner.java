/*
 * Runs the fragment's BackgroundTask2 off the UI thread and hands progress and results back to
 * that AsyncTaskFragment. The reporter publishes through publish, and onProgressUpdate merges the
 * first report into fragment.progressReport. onPostExecute marks the fragment completed and either
 * delivers the result or, while the fragment is paused, flags it pending.
 */
package com.norvezo.reader.ui.async;

import android.os.AsyncTask;

import com.norvezo.common.ui.ProgressReport;
import com.norvezo.common.utils.AsyncTaskResult;

public final class AsyncTaskRunner extends AsyncTask<Object, ProgressReport, AsyncTaskResult>
{
    public final AsyncTaskFragment fragment;
    /**
     * Type 0 makes the reporter publish through this runner.
     */
    public final TaskProgressReporter reporter = new TaskProgressReporter(this, 0);

    public AsyncTaskRunner(AsyncTaskFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    // Lets the progress reporter publish through this task
    public static void publish(AsyncTaskRunner runner, ProgressReport[] reports)
    {
        // Exposes the protected publishProgress to TaskProgressReporter.
        runner.publishProgress(reports);
    }

    @Override
    public final AsyncTaskResult doInBackground(Object[] params)
    {
        BackgroundTask2 task = fragment.task;
        if(task != null)
        {
            try
            {
                // Exceptions thrown by the task are returned as a result instead of propagating.
                return task.doInBackground(reporter, params);
            }
            catch (Exception e)
            {
                return new AsyncTaskResult<>(e);
            }
        }
        throw new UnsupportedOperationException("Method doInBackground has not been implemented");
    }

    @Override
    public final void onPostExecute(AsyncTaskResult asyncTaskResult)
    {
        super.onPostExecute(asyncTaskResult);
        fragment.result = asyncTaskResult;
        fragment.completed = true;
        if(fragment.paused)
        {
            // Keep the result until the activity resumes
            AsyncTaskFragment.LOG.warn(fragment.hashCode() + " AsyncTask completed while the calling activity was paused. " + fragment.title);
            fragment.resultPending = true;
            fragment.result = asyncTaskResult;
            return;
        }
        fragment.deliverResult(asyncTaskResult);
    }

    @Override
    public final void onProgressUpdate(ProgressReport[] progressArr)
    {
        super.onProgressUpdate(progressArr);
        if(progressArr != null && progressArr.length > 0)
        {
            // Only the first report of each batch is merged.
            fragment.progressReport = ProgressReport.combine(fragment.progressReport, progressArr[0]);
            fragment.updateProgress();
        }
    }
}
