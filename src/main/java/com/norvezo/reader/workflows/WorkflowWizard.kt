/*
 * Runs a multi-step wizard dialog over one TelleDexState. Registered workflow definitions are
 * expanded into main steps, flattened into a visible step list, and shown one at a time in a
 * dialog opened through the view model. Button handlers move a current-step pointer along that
 * list, animate the swap of step views in one shared content frame, and refresh the progress dots,
 * button labels and attempt counter. Moving past the last step saves, letting each visible step
 * fill an OblaZoOutput; moving before the first records a failed read. onClosed then reports the
 * outcome, forced to unsaved once the meter's failed reads reach maxAttempts.
 */
package com.norvezo.reader.workflows

import app.telledex.state.TelleDexState
import com.norvezo.reader.workflows.steps.StepMessage
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.Observable
import com.norvezo.common.model.FailTypes
import com.norvezo.common.model.route.Route
import com.norvezo.common.workflows.OblaZoOutput
import com.norvezo.common.workflows.WorkflowDefinition
import com.norvezo.reader.R
import com.norvezo.reader.databinding.StepErrorBinding
import com.norvezo.reader.databinding.WorkflowWizardBinding
import com.norvezo.reader.db.utils.ResourceUtils.getDrawable
import com.norvezo.reader.db.utils.ResourceUtils.getString
import com.norvezo.reader.viewmodel.NorvezoViewModel
import com.norvezo.reader.viewmodel.ViewModelDialog
import java.util.Arrays
import org.joda.time.DateTime
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * The principle of this class is to generate view and control the data binding
 * Vocabulary:
 * - WorkflowDefinition defines a workflow and its main step type
 * - MainSteps are the outer workflow steps, WorkflowSteps the inner.
 * - visibleSteps are all the steps that are visible.
 * If a step links to another step, both steps are added.
 *
 */
class WorkflowWizard(
    val viewModel: NorvezoViewModel,
    val data: TelleDexState,
): WorkflowStepParent {
    /**
     * Next uses fromRight and previous uses fromLeft; none and alpha both fade, but none runs with
     * zero duration.
     */
    enum class AnimationType{
        none, fromLeft, fromRight, alpha
    }

    /**
     * The wizard is the root of the step tree: it has no parent step, and wizard points back to
     * itself.
     */
    override val parentStep: Nothing? = null
    override val wizard: WorkflowWizard = this
    /**
     * String resource id for the next button on the last visible step; null falls back to the
     * finish label.
     */
    var finishBtnText: Int? = null
    /**
     * Set by createView; while null, showStep returns early and the button, progress and counter
     * updates do nothing.
     */
    private var binding: WorkflowWizardBinding? = null
    /**
     * The step view currently shown, which the next showStep animates out.
     */
    private var currentView: View? = null
    var mainSteps: List<WorkflowStep>? = null
    /**
     * Read once at construction; a value of 0 or less turns off the attempt cap in close.
     */
    var maxAttempts: Int = Route.getInstance().maxReadAttempts
    /**
     * Current step whenever navigation leaves the visible list; validStepNo is false for it, which
     * triggers close.
     */
    val outOfBoundStep = StepMessage(this, "Unexpected state.").also { it.showDot = false }
    private var currentStep: WorkflowStep = outOfBoundStep
    private val workflowDefinitions = ArrayList<WorkflowDefinition>()
    /**
     * Snapshot of the definitions used for the last rebuild, compared element by element in
     * refreshSteps.
     */
    private var lastDefinitions: Array<WorkflowDefinition>? = null
    /**
     * Receives whether data was saved, whether the attempt cap was hit, and the collected output.
     */
    var onClosed: ((saved: Boolean, noMoreAttempt: Boolean, data: OblaZoOutput) -> Unit)? = null
    private var updating = false
    // wizard start time
    val wizardCreationDateTime: DateTime

    init {
        // A change of the wizard data reaches every step, which may change its inner steps.
        data.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Before the first refreshSteps mainSteps is null, so data changes are ignored.
                mainSteps?.forEach { it.onDataChanged() }
            }
        })
        wizardCreationDateTime = DateTime.now()
    }

    /**
     * This is an helper function to rebuild all steps and start a new one
     * If force is not set, it keeps the current step when it is still visible.
     * Otherwise, will re-start.
     */
    @JvmOverloads
    fun startOrContinue(force: Boolean = false) {
        refreshSteps()
        if (visibleSteps.size > 0) {
            // indexOf returns -1 when a rebuild dropped the current step or it is the sentinel
            // step.
            if (visibleSteps.indexOf(currentStep)  < 0 || force) {
                currentStep = visibleSteps.firstOrNull() ?: outOfBoundStep
            }
            // The back button is blocked; the wizard's own buttons close it.
            viewModel.openDialog(ViewModelDialog(null, null, null, null, null, ViewModelDialog.BackButtonAction.Prevent) { context -> createView(context) })
        } else {
            // No visible step, no need to show the data screen
            close(false, true)
        }
    }

    /**
     * The dialog's view: the wizard frame, bound to this wizard, showing the current step.
     */
    private fun createView(context: Context): View {
        val binding = WorkflowWizardBinding.inflate(LayoutInflater.from(context))
        binding.setWizard(this)
        this.binding = binding
        // The frame is new, so there is no old view to animate out.
        currentView = null
        showStep(AnimationType.none)
        return binding.root
    }

    private fun showStep(type: AnimationType) {
        val binding = binding ?: return
        val context = binding.wizardContentFrame.context
        // Runs each time a step is shown, including when the user comes back to it.
        currentStep.initialize(context)
        val oldView = currentView
        val step = currentStep
        val nextView = try {
            step.createView(context, binding.wizardContentFrame).apply {
                step.onDataChanged()
            }
        } catch (e: Exception) {
            val errBinding = StepErrorBinding.inflate(LayoutInflater.from(context), binding.wizardContentFrame, true)
            log.error("Error while creating view for step " + step.javaClass, e)
            errBinding.setError(e.message)
            errBinding.root
        }
        // For example, titlePrefix "Meter " and title "Index" give "Meter Index"; a missing
        // definition or prefix adds nothing.
        binding.title.text = "${step.workflowDefinition?.titlePrefix ?: ""}${step.title}"
        step.workflowDefinition?.titleIcon?.let {
            binding.wizardIcon.setImageDrawable(getDrawable(it))
            binding.wizardIcon.visibility = View.VISIBLE
        } ?: run {
            binding.wizardIcon.setImageDrawable(null)
            binding.wizardIcon.visibility = View.GONE
        }
        // The new view animates over 500 ms and the old one over half that, 250 ms.
        val duration: Long = if (type == AnimationType.none) 0 else 500
        currentView = nextView
        val animDuration = duration / 2
        val parentWidth = binding.wizardContentFrame.width.toFloat()
        // The old view leaves in the direction of travel: fromLeft pushes it one frame width to
        // the right while the new view slides in from minus that width.
        oldView?.let {
            when (type) {
                AnimationType.fromLeft -> {
                    it.animate().translationX(parentWidth)
                }
                AnimationType.fromRight -> {
                    it.animate().translationX(-parentWidth)
                }
                else -> {
                    it.animate().alpha(0f)
                }
            }.setDuration(animDuration)
        }
        when (type) {
            AnimationType.fromLeft -> {
                nextView.translationX = -parentWidth
                nextView.animate().translationX(0f)
            }
            AnimationType.fromRight -> {
                nextView.translationX = parentWidth
                nextView.animate().translationX(0f)
            }
            else -> {
                nextView.alpha = 0f
                nextView.animate().alpha(1f)
            }
        }.setDuration(duration).withEndAction {
            // drop the previous views once the new one is in place
            val frame = binding.wizardContentFrame
            // Iterates backward because removing a child shifts the indices of the children after
            // it.
            for (index in frame.childCount - 1 downTo 0) {
                val child = frame.getChildAt(index)
                if (child != nextView) frame.removeView(child)
            }
        }
        // Runs after the step view is built, because onDataChanged during creation may change
        // inner steps.
        refreshSteps()
        updateProgressBar()
        updateButtons()
    }

    /**
     * Stores the entered index, prefixed with the given string, as a manual failed read for the
     * meter and increments the state's failure count.
     */
    fun addFailedRead(prefix: String?) {
        val readValue = "$prefix${data.enteredIndexL}"
        wizard.data.numberOfFailedIndexEntry++
        Route.getInstance().failedReadDao.addFailedBravaRixRead(data.meter, readValue, FailTypes.Manual)
        log.debug("Add failed read")
    }

    fun addWorkflowDefinition(workflowDefinition: WorkflowDefinition) {
        workflowDefinitions.add(workflowDefinition)
    }

    private fun refreshSteps() {
        // A nested call made while rebuilding returns at once; the outer call finishes the work.
        if (updating) return // guards against re-entrant calls
        updating = true
        try {
            // Rebuilds on first use, when the definition list differs from the last snapshot, or
            // when the state asks for a restart.
            if (mainSteps == null || !Arrays.equals(workflowDefinitions.toTypedArray(), lastDefinitions ?: emptyArray()) || data.mustRestartWizard) {
                lastDefinitions = workflowDefinitions.toTypedArray()
                data.onWizardStarting()
                mainSteps = workflowDefinitions.flatMap {
                    val reader = Route.getInstance()
                    // Each configured step name is resolved; an unknown name becomes a message
                    // step, so the error is shown instead of the step being dropped.
                    it.retrieveConfiguredSteps(reader).map { name ->
                        val step = WorkflowStep.byName(name, this)
                            ?: StepMessage(this, "Unknown step $name", "Configuration Error")
                        step.workflowDefinition = it
                        step
                    }
                }
                // Any rebuild restarts at the first main step.
                currentStep = mainSteps?.firstOrNull() ?: outOfBoundStep
            }
            val steps = mainSteps ?: return
            val newList = ArrayList<WorkflowStep>()
            // Visibility is recomputed from the main steps on every call, even when nothing was
            // rebuilt.
            steps.forEach { collectVisibleSteps(it, newList) }
            visibleSteps = newList
        } finally {
            updating = false
        }
    }

    fun clearWorkflowDefinitions() {
        workflowDefinitions.clear()
    }

    /**
     * Only the steps visible at close time contribute to the saved output.
     */
    fun close(save: Boolean, skipFailedRead: Boolean) {
        val dataToSend = OblaZoOutput()
        if (save){
            for (step in visibleSteps) {
                step.onSaveReadClicked(dataToSend)
            }
        } else if (!skipFailedRead) {
            addFailedRead(currentStep.workflowDefinition?.workflowName)
        }
        val maxAttempts1 = maxAttempts
        // The count includes a failed read added just above. For example, with maxAttempts 3 and
        // two earlier failures, cancelling adds a third: 3 >= 3, so onClosed gets saved false and
        // noMoreAttempt true, even when save was true.
        if (maxAttempts1 > 0 && Route.getInstance().failedReadDao.countForMeter(wizard.data.meter.mid) >= maxAttempts1) {
            viewModel.closeDialog()
            dataToSend.tags = dataToSend.tags.put("max-read-attempts")
            onClosed?.invoke(false, true, dataToSend)
        } else {
            viewModel.closeDialog()
            onClosed?.invoke(save, false, dataToSend)
        }
    }

    fun closeBtnClicked(v: View) {
        close(false, false)
    }

    private var visibleSteps = ArrayList<WorkflowStep>()

    companion object {
        val log: Logger = LoggerFactory.getLogger(WorkflowWizard::class.java)

        /** Adds the step and its inner steps to newList, skipping step types already present unless duplicates are allowed */
        private fun collectVisibleSteps(step: WorkflowStep, newList: ArrayList<WorkflowStep>) {
            // A second step of an already listed class is skipped together with its inner steps,
            // unless allowDuplicates is set. A step with showDot false is left out, but its inner
            // steps are still visited.
            if (newList.indexOfFirst { it::class.java == step::class.java } < 0 || step.allowDuplicates) {
                if (step.showDot){
                    newList.add(step)
                }
                for(s in step.innerSteps) {
                    // Inner steps take the outer definition, which gives them its title prefix,
                    // icon and failed-read prefix.
                    s.workflowDefinition = step.workflowDefinition
                    collectVisibleSteps(s, newList)
                }
            }
        }
    }

    private fun updateProgressBar() {
        // One filled dot for the current step and a hollow dot for each other visible step,
        // separated by spaces.
        val steps = visibleSteps.filter { it.showDot }.joinToString(" ") {
            if (it == currentStep) "●" else "○"
        }
        binding?.progressBar?.text = steps
    }

    fun empty(): Boolean {
        refreshSteps()
        return visibleSteps.size == 0
    }

    fun getWorkflowDefinitions(): List<WorkflowDefinition> {
        return workflowDefinitions.toList()
    }

    fun nextBtnClicked(v: View) {
        val index = visibleSteps.indexOf(currentStep)
        if (currentStep.canGoNext) {
            // A false result keeps the wizard on the current step.
            if (currentStep.nextButtonClicked()) {
                currentStep = visibleSteps.getOrNull(index +1) ?: outOfBoundStep
                if (validStepNo()) {
                    showStep(AnimationType.fromRight)
                    // Advances again at once when the new step no longer shows a dot.
                    if (!currentStep.showDot) {
                        nextBtnClicked(v)
                    }
                } else {
                    close(true, false)
                }
            }
        }
    }

    fun onActivityResult(context: Context, requestCode: Int, resultCode: Int, intent: Intent?) {
        currentStep.onActivityResult(context, requestCode, resultCode, intent)
    }

    fun onActivityResumed(context: Context) {
        currentStep.onActivityResumed(context)
    }

    fun previousBtnClicked(v: View) {
        val index = visibleSteps.indexOf(currentStep)
        // Going back from the first step gives index -1, so the sentinel step is chosen and the
        // wizard closes unsaved, recording a failed read.
        currentStep = visibleSteps.getOrNull(index -1) ?: outOfBoundStep
        if (validStepNo()) {
            showStep(AnimationType.fromLeft)
        } else {
            close(false, false)
        }
    }

    /**
     * Called when a workflow step change sub-step and ask to reflect changes
     */
    override fun stepsChanged(workflowStep: WorkflowStep) {
        refreshSteps()
        updateProgressBar()
        updateButtons()
    }

    fun updateButtons() {
        binding?.let {
            // The first step shows cancel, because going back from it closes the wizard.
            it.btnPrevious.text = if (currentStep == visibleSteps.firstOrNull())
                getString(R.string.cancel)
            else
                getString(R.string.previous)
            it.btnNext.text = if (currentStep == visibleSteps.lastOrNull())
                finishBtnText?.let { text -> getString(text) } ?: getString(R.string.finish)
            else
                getString(R.string.next)
            // Reflects the same flag that nextBtnClicked checks, so a disabled button and a
            // refused click agree.
            it.btnNext.isEnabled = currentStep.canGoNext
        }
        updateCounter()
    }

    fun updateCounter() {
        val numOfAttempt = Route.getInstance().failedReadDao.countForMeter(wizard.data.meter.mid)
        // Shows the upcoming attempt number: with one stored failure and maxAttempts 3, the
        // arguments are 2 and 3.
        binding?.attemptCounter?.text = getString(R.string.index_wizard_attempt_indicator, numOfAttempt+1, maxAttempts)
    }

    fun validStepNo(): Boolean {
        // False for the sentinel step and for any step dropped by the last refresh.
        return visibleSteps.contains(currentStep)
    }
}
