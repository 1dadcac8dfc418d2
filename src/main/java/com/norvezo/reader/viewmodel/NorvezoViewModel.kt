/*
 * Holds a screen's shared UI state: a dialog request channel, a progress report that also serves
 * as the loading flag, a property-change registry for data binding, and a single-thread worker for
 * commands. startAsync runs a command on that worker, shows the loading indicator around it and
 * turns an exception message into a dialog. showDialog posts a dialog request to the root view
 * model's liveDialog, which the activity observes, and then blocks until the answer is stored in
 * dialogResult and the latch is counted down. Dialog state is always read and written through
 * rootViewModel, so sub view models that point at a root share one dialog.
 */
package com.norvezo.reader.viewmodel

import android.app.Application
import android.app.Dialog
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.norvezo.common.command.ICommand
import com.norvezo.common.model.Read
import com.norvezo.common.ui.ProgressReport
import com.norvezo.common.ui.ProgressReporter
import com.norvezo.reader.ui.async.TaskProgressReporter
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import org.slf4j.LoggerFactory

open class NorvezoViewModel(application: Application) : AndroidViewModel(application),
    Observable {

    /**
     * Only one thread, so submitted commands run one after another in the order they were
     * submitted; it is shut down in onCleared.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    private val propertyChangeCallbacks = PropertyChangeRegistry()
    var dialogCountDownLatch: CountDownLatch? = null
        private set
    var dialog: Dialog? = null
    val dialogResult = ObservableField<ViewModelDialog.Button>()
    val liveDialog = MutableLiveData<ViewModelDialog?>()
    /**
     * Defaults to this instance; the dialog methods go through this reference, so a view model
     * pointed at another one sends its dialogs to that one's activity.
     */
    var rootViewModel: NorvezoViewModel = this
    var ignoreBackButtonWhenLoading = false
    val liveProgressReport = ObservableField<ProgressReport>()
    val progressReporter: ProgressReporter = TaskProgressReporter(this, 1)


    fun onNewRead(reading: Read) {
    }

    fun notifyChange() {
        // Field id 0 tells data binding that every property changed, so all bound getters are read
        // again.
        propertyChangeCallbacks.notifyCallbacks(this, 0, null)
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        propertyChangeCallbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        propertyChangeCallbacks.remove(callback)
    }

    fun closeDialog() {
        rootViewModel.liveDialog.postValue(null)
    }

    fun startAsync(command: ICommand): Future<*> {
        return executor.submit(Runnable {
            try {
                showLoadInProgressIndicator(true)

                command.run()

            } catch (ex: Exception) {

                log.error(this.javaClass.name + " startAsync failed", ex)

                val message = ex.message
                // An exception with no message is only logged, and no dialog appears.
                if (message != null) {
                    showDialog(ViewModelDialog(text = message))
                }
            } finally {
                // Runs after success and after failure alike, so a command that throws never
                // leaves the indicator on.
                showLoadInProgressIndicator(false)
            }
        })
    }

    fun reportProgress(progress: Int, value: String) {
        progressReporter.reportProgress(progress, value)
    }

    fun reportTextProgress(message: String) {
        progressReporter.reportTextProgress(message)
    }

    fun setTotal(total: Int) {
        progressReporter.setTotal(total)
    }

    fun showDialog(viewModelDialog: ViewModelDialog): ViewModelDialog.Button? {
        openDialog(viewModelDialog)

        // Blocks the calling thread until the dialog is dismissed, so call it from a worker such
        // as startAsync and not from the main thread, which delivers the dismissal.
        rootViewModel.dialogCountDownLatch?.await()

        return rootViewModel.dialogResult.get()
    }

    fun openDialog(viewModelDialog: ViewModelDialog){
        //clear any dialog in progress.
        rootViewModel.dialogCountDownLatch = CountDownLatch(1)
        // Clearing the result first means the answer from an earlier dialog is never returned for
        // this one.
        rootViewModel.dialogResult.set(null)

        // Uses postValue, so it may be called from a background thread; the activity builds the
        // dialog on the main thread.
        rootViewModel.liveDialog.postValue(viewModelDialog)
    }

    override fun onCleared() {
        executor.shutdown()
        super.onCleared()
    }

    // subclasses report unsaved changes by overriding this
    open fun hasChanges(): Boolean {
        return false
    }

    /**
     * A non-null report means loading; showLoadInProgressIndicator(false) clears it.
     */
    fun isLoading() = liveProgressReport.get() != null


    /**
     * Shows the global loading in progress indicator
     * @param loading: show or hide the indicator.
     */
    fun showLoadInProgressIndicator(loading: Boolean){
        if (loading)
            progressReporter.start()
        else
            liveProgressReport.set(null)
    }

    companion object {
        val log = LoggerFactory.getLogger(NorvezoViewModel::class.java)
    }
}
