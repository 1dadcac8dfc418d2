/*
 * Serves as a base view model that keeps the latest progress snapshot and mirrors it into LiveData
 * for observers. Background work goes through CallableTaskRunner, an AsyncTask that calls the task
 * with a progress reporter. It marks the snapshot complete with either the result or the caught
 * exception. Every update is a copy of the current snapshot, so fields that are not named carry
 * over.
 */
package com.norvezo.reader

import android.app.Application
import android.content.res.Resources
import android.os.AsyncTask
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.norvezo.common.NotLoggedException
import com.norvezo.common.Result
import com.norvezo.common.ui.ProgressReporter
import com.norvezo.common.ui.async.BackgroundTask
import org.slf4j.LoggerFactory

abstract class OldNorvezoViewModel internal constructor(application: Application) : AndroidViewModel(application) {
    companion object {
        private val LOG = LoggerFactory.getLogger(OldNorvezoViewModel::class.java)
    }

    data class ProgressAndResult(
            val requestId: Int = 0,
            val isComplete: Boolean  = false, val result:  Any? = null, val exception: Exception? = null,
            val progress: Int = 0,
            val total: Int = 0,
            val message: String? = null
    ) {
        /**
         * Only the exception is carried: without one this returns a plain Result() and the result
         * value is dropped.
         */
        fun toResult(): Result<Any, Exception> {
            return if (exception != null) Result.fromException(exception) else Result()
        }
    }

    var progress: ProgressAndResult = ProgressAndResult()
        private set
    val progressLiveData = MutableLiveData(progress)

    open fun clearError() {
        // Reads the progress field, which holds the latest value even while a post is pending.
        val newValue = progress.copy(exception = null)
        postProgress(newValue)
    }

    val resources: Resources
        get() = getApplication<Application>().resources

    @Throws(Resources.NotFoundException::class)
    fun getString(@StringRes stringId: Int): String {
        return getApplication<Application>().resources.getString(stringId)
    }

    fun postProgress(newValue: ProgressAndResult) {
        // The field is set synchronously because postValue may merge pending posts. The field is
        // what the copy-based updates read.
        progress = newValue
        progressLiveData.postValue(newValue)
    }

    fun <Result> startTaskWithProgressReporter(callableTask: BackgroundTask.CallableTask<Result>) {
        // The unchecked cast lets one runner type handle any result type.
        CallableTaskRunner(this, callableTask as BackgroundTask.CallableTask<Any?>).execute()
    }

    class CallableTaskRunner(oldNorvezoViewModel: OldNorvezoViewModel, callableTask: BackgroundTask.CallableTask<Any?>) : AsyncTask<Void, Void, Any?>() {
        val viewModel = oldNorvezoViewModel
        val callable = callableTask
        val progressReporter: ProgressReporter = ProgressPublisher(this)

        var exception: Exception? = null

        override fun doInBackground(vararg params: Void): Any? {
            val model = viewModel

            // On success, completion is posted from the background thread and then again in
            // onPostExecute. On failure, the exception is stored and null is returned, so
            // onPostExecute posts it.
            return try {
                progressReporter.reportProgress(0,null)
                val result = callable.call(progressReporter)

                model.postProgress(model.progress.copy(isComplete = true, result = result))
                result
            } catch (ex: Exception) {
                // A NotLoggedException skips logging but is still stored and reported.
                if (ex !is NotLoggedException) {
                    LOG.error("An exception occured in doInBackground.", ex)
                }

                exception = ex
                null
            }
        }

        override fun onCancelled() {
            super.onCancelled()
            // Reports completion with whatever exception was captured, which may be null.
            viewModel.postProgress(viewModel.progress.copy(isComplete = true, exception = exception))
        }

        override fun onPostExecute(result: Any?) {
            super.onPostExecute(result)

            viewModel.postProgress(viewModel.progress.copy(isComplete = true, result = result, exception = exception))
        }
    }
}
