package com.norvezo.reader.viewmodel

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.norvezo.common.command.ICommand
import com.norvezo.reader.LocationAwareActivity
import java.lang.reflect.ParameterizedType
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import org.slf4j.LoggerFactory

/**
 * Base activity that shows and dismisses dialogs requested by its view model and tracks its
 * loading state.
 */
open class NorvezoActivity<TViewModel : NorvezoViewModel> : LocationAwareActivity() {
    /**
     * A single worker thread runs commands one at a time, in the order they were submitted.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    lateinit var vm: TViewModel

    /**
     * Reads the view model class from the direct superclass's first type argument. It throws
     * ClassCastException when that superclass is not parameterized, so override this method in
     * that case.
     */
    open fun createViewModel(): TViewModel {

        val genericSuperClass = this.javaClass.genericSuperclass
        //**NOTE**
        //When implementing NorvezoActivity in a new class you must either supply the new class generic with the Norvezo view model you want to use
        // or extend the new class with another class that has such a generic class signature.
        val viewModelType =
            (genericSuperClass as ParameterizedType).actualTypeArguments[0] as Class<TViewModel>

        // Scoped to this activity, so the same view model instance survives configuration changes.
        val factory = ViewModelProvider(this)

        return factory[viewModelType]
    }

    private val loadingChanged = OrientationCallback(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        log.debug(this.javaClass.name + ".onCreate")

        vm = createViewModel()

        //show or dismiss dialogs requested by the view model
        vm.liveDialog.observe(this) { model ->

            if (model == null) {
                vm.dialog?.dismiss()
            } else {
                internalShowDialog(model)
            }

        }

        // Removed again in onDestroy, so the view model, which outlives the activity, stops
        // holding this callback.
        vm.liveProgressReport.addOnPropertyChangedCallback(loadingChanged)
    }

    override fun onPause() {
        log.debug(this.javaClass.name + ".onPause()")
        super.onPause()
    }

    override fun onResume() {
        log.debug(this.javaClass.name + ".onResume()")
        super.onResume()
    }

    override fun finish() {
        log.debug(this.javaClass.name + ".finish()")
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()

        vm.liveProgressReport.removeOnPropertyChangedCallback(loadingChanged)

        //ensure that we do not leak the dialog
        vm.dialog?.dismiss()

        executor.shutdown()
    }

    /**
     * Failures are logged and shown as a dialog only when they have a message. That dialog blocks
     * this worker until it is dismissed. The indicator is hidden in finally, even after a failure.
     */
    fun startAsync(command: ICommand): Future<*> {
        return executor.submit(Runnable {
            try {
                vm.showLoadInProgressIndicator(true)

                command.run()

            } catch (ex: Exception) {

                log.error(this.javaClass.name + " startAsync failed", ex)

                //get the exception message
                val message = ex.message
                if (message != null) {
                    //set the error message
                    vm.showDialog(ViewModelDialog(text = message))
                }
            } finally {
                vm.showLoadInProgressIndicator(false)
            }
        })
    }

    /**
     * Back is ignored only while loading and only when the view model asks for it.
     */
    override fun onBackPressed() {
        //prevent the back button when loading if required.
        if (vm?.isLoading() == true && vm.ignoreBackButtonWhenLoading) return
        super.onBackPressed()
    }

    /**
     * A button is added only when its resource id is positive, so null or 0 leaves it out.
     */
    private fun internalShowDialog(t: ViewModelDialog) {
        val builder = AlertDialog.Builder(this)

        //assign title/message if possible
        if (t.title != null) {
            builder.setTitle(t.title)
        }
        if (t.text != null) {
            builder.setMessage(t.text)
        }

        //assign the buttons as needed.
        if (t.positiveButton != null && t.positiveButton!! > 0) {
            builder.setPositiveButton(
                t.positiveButton!!
            ) { _, _ -> dissmissDialog(ViewModelDialog.Button.Positive) }
        }
        if (t.negativeButton != null && t.negativeButton!! > 0) {
            builder.setNegativeButton(
                t.negativeButton!!
            ) { _, _ -> dissmissDialog(ViewModelDialog.Button.Negative) }
        }
        if (t.neutralButton != null && t.neutralButton!! > 0) {
            builder.setNeutralButton(
                t.neutralButton!!
            ) { _, _ -> dissmissDialog(ViewModelDialog.Button.Neutral) }
        }

        //assign property for back button, the cancel listener defaults to neutral for back
        if (t.backButtonAction == ViewModelDialog.BackButtonAction.Prevent) {
            builder.setCancelable(false)
        } else {
            // Back maps to Positive or Negative when configured. Any other value reports Neutral.
            builder.setCancelable(true).setOnCancelListener { _ ->
                val result = when (t.backButtonAction) {
                    ViewModelDialog.BackButtonAction.Positive -> ViewModelDialog.Button.Positive
                    ViewModelDialog.BackButtonAction.Negative -> ViewModelDialog.Button.Negative
                    else -> ViewModelDialog.Button.Neutral
                }

                dissmissDialog(result)
            }
        }


        //assign any custom view if specified.
        if (t.customViewFactory != null) {
            val factory = t.customViewFactory!!
            builder.setView(factory(this))
        }

        //setup the dialog
        vm.dialog?.dismiss()
        // The previous dialog is dismissed first, so at most one is attached to the view model.
        vm.dialog = builder.create()
        vm.dialog?.show()

        //make the dialog window focusable for input
        val flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM

        // Clearing these flags after show lets views in the dialog, such as fields in a custom
        // view, take focus and open the soft keyboard.
        vm.dialog?.window?.clearFlags(flags)
    }

    /**
     * The result is set before the latch is released, so the thread waiting in showDialog reads
     * this button. Clearing liveDialog then dismisses through the observer.
     */
    private fun dissmissDialog(dialogResult: ViewModelDialog.Button) {
        vm.dialogResult.set(dialogResult)
        vm.dialogCountDownLatch?.countDown()
        vm.liveDialog.value = null
    }

    companion object {

        private val log = LoggerFactory.getLogger(NorvezoActivity::class.java)
    }
}
