/*
 * Shows a single-select list of trouble codes from the current route and stores the chosen one as
 * the wizard's abnormal-consumption reason. createView filters the codes with the subclass hook
 * showTroubleCode and against earlier wizard answers, restores a prior choice if it is still
 * listed, and sends every selection through onTroubleCodeSelected. That method rebuilds the inner
 * steps from the code's tags and sets canGoNext. On saving, the chosen code is appended to the
 * output once.
 */
package com.norvezo.reader.workflows.steps

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.norvezo.common.model.TroubleCode
import com.norvezo.common.model.route.Route
import com.norvezo.common.workflows.OblaZoOutput
import com.norvezo.reader.R
import com.norvezo.reader.databinding.StepSelectReasonBinding
import com.norvezo.reader.ui.adapter.TroubleCodeListAdapter
import com.norvezo.reader.workflows.WorkflowStep
import com.norvezo.reader.workflows.WorkflowStepParent

abstract class StepSelectReason constructor(parent: WorkflowStepParent) : WorkflowStep(parent) {

    /**
     * Backed by shared wizard data, so the choice outlives this view and other steps can see it;
     * null means nothing is chosen.
     */
    open var reason: TroubleCode?
        get() = wizard.data.abnormalConsumptionReason
        set(value) { wizard.data.abnormalConsumptionReason = value }

    override fun initialize(context: Context) {
        super.initialize(context)

        // Enables Next at once if the wizard data already holds a reason.
        checkGoNextButton()
    }

    override fun createView(context: Context, parent: ViewGroup): View {
        val inflater = LayoutInflater.from(context)
        val binding: StepSelectReasonBinding = DataBindingUtil.inflate(inflater, R.layout.step_select_reason, parent, true)

        binding.step = this

        val route: Route = Route.getInstance()

        val troubleCodes: ArrayList<TroubleCode> = ArrayList<TroubleCode>()

        // Hide trouble codes contradicting answers already given in the wizard
        route.comments.forEach {
            var tcOk = showTroubleCode(it)

            // A null answer skips both of its checks. For example, meterTurning false drops codes
            // tagged "meter-turning", while true drops those tagged "meter-not-turning".
            if (tcOk && wizard.data.meterTurning == false && it.tags.tagged("meter-turning")) {
                tcOk = false
            }
            if (tcOk && wizard.data.meterTurning == true && it.tags.tagged("meter-not-turning")) {
                tcOk = false
            }
            if (tcOk && wizard.data.stopCockOn == false && it.tags.tagged("stopcock-on")) {
                tcOk = false
            }
            if (tcOk && wizard.data.stopCockOn == true && it.tags.tagged("stopcock-off")) {
                tcOk = false
            }
            if (tcOk && wizard.data.stopCockSighted == false && it.tags.tagged("stopcock-sighted")) {
                tcOk = false
            }
            if (tcOk && wizard.data.stopCockSighted == true && it.tags.tagged("stopcock-not-sighted")) {
                tcOk = false
            }
            if (tcOk && wizard.data.meterTested == false && it.tags.tagged("meter-tested")) {
                tcOk = false
            }
            if (tcOk && wizard.data.meterTested == true && it.tags.tagged("meter-not-tested")) {
                tcOk = false
            }
            if (tcOk) {
                troubleCodes.add(it)
            }

        }

        val commentListAdapter: TroubleCodeListAdapter = TroubleCodeListAdapter(context, R.layout.singleselect_item_medium, troubleCodes, false)

        binding.commentList.adapter = commentListAdapter

        // This is -1 when the stored reason is null or was filtered out. In that case the reason
        // is cleared so a hidden code cannot stay selected.
        val selectedIndex = troubleCodes.indexOf(reason)
        if (selectedIndex >= 0) {
            binding.commentList.setSelection(selectedIndex)
            binding.commentList.setItemChecked(selectedIndex, true)
        } else {
            reason = null
        }

        // Runs once with the restored or cleared reason so innerSteps and canGoNext match the list
        // before any tap.
        onTroubleCodeSelected(reason)

        binding.commentList.setOnItemClickListener { _, _, pos, _ ->
            val tc = troubleCodes[pos]
            onTroubleCodeSelected(tc)
        }

        return binding.root
    }

    protected fun onTroubleCodeSelected(troubleCode: TroubleCode?) {

        // Inner steps are replaced on every selection, so steps from a previously chosen code are
        // dropped; a null code gives none.
        innerSteps = getTroubleCodeInnerSteps(this, troubleCode)
        reason = troubleCode

        checkGoNextButton()
    }

    fun checkGoNextButton() {
        canGoNext = reason != null
    }

    override fun onSaveReadClicked(output: OblaZoOutput) {
        reason?.let {
            // Matches on trcid so repeated saves do not add the same code twice.
            if (output.troubleCodes.none { tc -> tc.trcid == it.trcid })
                output.troubleCodes = output.troubleCodes + it
        }
    }

    open fun showTroubleCode(troubleCode: TroubleCode): Boolean {
        return true
    }

    companion object {
        fun getTroubleCodeInnerSteps(parent: WorkflowStep, troubleCode: TroubleCode?): List<WorkflowStep> {

            val steps: MutableList<WorkflowStep> = ArrayList()

            // Each tag string is looked up as a step name, and tag order sets step order; tags
            // that name no step give null and are skipped.
            troubleCode?.tags?.toTagStrings()?.forEach {
                val step = byName(it, parent as WorkflowStepParent)
                if (step != null) {
                    steps.add(step)
                }
            }

            return steps.toList()
        }
    }
}
