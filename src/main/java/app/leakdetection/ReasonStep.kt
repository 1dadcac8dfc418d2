package app.leakdetection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.telledex.state.Wizard
import com.norvezo.common.model.TroubleCode
import com.norvezo.common.model.route.Route
import com.norvezo.common.workflows.OblaZoOutput
import com.norvezo.reader.R
import com.norvezo.reader.databinding.StepSelectReasonBinding
import com.norvezo.reader.ui.adapter.TroubleCodeSelectableAdapter
import com.norvezo.reader.workflows.WorkflowStep2

/**
 * Select a reason from a list
 */
abstract class ReasonStep(parent: Wizard) : WorkflowStep2(parent) {

    companion object {

        /**
         * Each tag string on the code is looked up as a step name. Tags with no matching step are
         * skipped, and the order follows the tags. A null code gives an empty list.
         */
        fun getTroubleCodeInnerSteps(parent: WorkflowStep2, troubleCode: TroubleCode?): List<WorkflowStep2> {

            val trouble_codes = mutableListOf<WorkflowStep2>()
            troubleCode?.let {
                for (tag in troubleCode.tags.toTagStrings()) {
                    val step = WorkflowStep2.byName(tag, parent)
                    if (step != null) {
                        trouble_codes.add(step)
                    }
                }
            }
            return trouble_codes.toList()
        }
    }

    override fun createView(context: Context, parent: ViewGroup): View {
        val binding = DataBindingUtil.inflate<StepSelectReasonBinding>(
            LayoutInflater.from(context), R.layout.step_select_reason, parent, true
        )
        binding.step = this

        // get all the comments
        val route = Route.getInstance()
        val comments = route.comments
        val filtered = mutableListOf<TroubleCode>()
        for (trouble_code in comments) {
            // The subclass filter runs first. Answers already given then hide codes that
            // contradict them, and null answers hide nothing.
            var filter = showTroubleCode(trouble_code)
            if (filter) {
                // we've already got the meter turning information, hide relevant trouble codes
                if (wizard.data.meterTurning == false && trouble_code.tags.tagged("meter-turning"))
                    filter = false
                if (wizard.data.meterTurning == true && trouble_code.tags.tagged("meter-not-turning"))
                    filter = false

                // we've already got the stop cock information, hide relevant trouble codes
                if (wizard.data.stopCockOn == false && trouble_code.tags.tagged("stopcock-on"))
                    filter = false
                if (wizard.data.stopCockOn == true && trouble_code.tags.tagged("stopcock-off"))
                    filter = false
                if (wizard.data.stopCockSighted == false && trouble_code.tags.tagged("stopcock-sighted"))
                    filter = false
                if (wizard.data.stopCockSighted == true && trouble_code.tags.tagged("stopcock-not-sighted"))
                    filter = false

                // we've already got the meter tested information, hide relevant trouble codes
                if (wizard.data.meterTested == false && trouble_code.tags.tagged("meter-tested"))
                    filter = false
                if (wizard.data.meterTested == true && trouble_code.tags.tagged("meter-not-tested"))
                    filter = false
            }

            if (filter)
                filtered.add(trouble_code)
        }

        // create the trouble code adapter
        val adapter = TroubleCodeSelectableAdapter(
            context,
            R.layout.listitem_comment,
            filtered,
            false
        )
        binding.commentList.adapter = adapter

        // set the selected index
        val index = filtered.indexOf(this.reason)
        if (index >= 0) {
            binding.commentList.setSelection(index)
            binding.commentList.setItemChecked(index, true)
        } else {
            // A stored reason that is not in the filtered list is cleared, so a code hidden by
            // earlier answers cannot stay selected.
            this.reason = null
        }

        // add the inner steps
        val reason = this.reason
        updateInnerSteps(getTroubleCodeInnerSteps(this, reason))

        // set the reason again after updating the inner steps
        this.reason = reason

        // update the UI to enable / disable the go next button
        checkGoNextButton()

        // The handler gets the same filtered list as the adapter, so click positions map to the
        // listed codes.
        binding.commentList.onItemClickListener =
            ItemClickHandler(
                0,
                filtered,
                this
            )
        return binding.root
    }

    /**
     * Evaluated at initialization as well, so the button state matches a reason that is already
     * stored before any view is created.
     */
    override fun initialize(context: Context) {
        // call the base version
        super.initialize(context)

        // update the UI to enable / disable the go next button
        checkGoNextButton()
    }

    /**
     * The default lists every route comment. Subclasses restrict the list by tag.
     */
    open fun showTroubleCode(troubleCode: TroubleCode): Boolean {
        return true
    }

    fun checkGoNextButton() {
        // require a selected reason
        canGoNext = reason != null
    }

    override fun onSaveReadClicked(output: OblaZoOutput) {

        // add the reason unless a trouble code with the same id is already in the output
        this.reason?.let {
            // Matched by trcid, so a code already added by another step is not added twice.
            val found = output.troubleCodes.find { trouble_code -> trouble_code.trcid == it.trcid }
            if (found == null)
                output.troubleCodes.add(it)
        }
    }

    /**
     * Every ReasonStep subclass shares this one wizard field unless it overrides reason, so a
     * later reason step replaces an earlier selection.
     */
    open var reason: TroubleCode?
        get() = wizard.data.abnormalConsumptionReason
        set(value) {
            wizard.data.abnormalConsumptionReason = value
        }
}
