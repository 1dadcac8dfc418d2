/*
 * Asks the reader to re-enter the meter reading and compares it with the reading already held in
 * the wizard. Next is enabled once the text parses as a Long. nextButtonClicked does the
 * comparison, sets errorText and returns whether the step may advance. A mismatch is recorded as a
 * failed read and may close the wizard.
 */
package app.leakdetection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import com.norvezo.common.model.route.Route
import com.norvezo.common.workflows.OblaZoOutput
import com.norvezo.reader.R
import com.norvezo.reader.databinding.StepConfirmIndexBinding
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.workflows.WorkflowStep2
import app.telledex.state.Wizard

internal class ConfirmIndexStep(parent: Wizard) : WorkflowStep2(parent) {
    private lateinit var binding: StepConfirmIndexBinding

    var errorText = ObservableField<String>()
    var confirmIndexText: String = ""

    fun checkGoNextButton() {
        // Only parseability is checked here, so "0042" passes and is later compared as 42.
        canGoNext = this.confirmIndexText.toLongOrNull() != null
    }

    override val title: String get() {
        return ResourceUtils.getString(R.string.confirm_reading)
    }

    override fun createView(context: Context, parent: ViewGroup): View? {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.step_confirm_index, parent, true)
        binding.step = this
        binding.index.addTextChangedListener(ConfirmIndexWatcher(this))
        binding.index.setText(confirmIndexText)
        checkGoNextButton()
        return binding.root
    }

    override fun nextButtonClicked(): Boolean {
        // Long division drops the remainder: an enteredIndexL of 123456 compares as 123 against
        // the confirmed text.
        val enteredIndex = wizard.data.enteredIndexL / 1000L
        val confirmedIndex = confirmIndexText.toLongOrNull()
        val error = (enteredIndex != confirmedIndex)
        // Setting null clears a previously shown mismatch message on a correct retry.
        errorText.set(if (error) ResourceUtils.getString(R.string.re_entered_reading_does_not_match) else null)
        if (error) {
            wizard.addFailedRead(workflowDefinition?.workflowName)
            wizard.updateCounter()
            val maxAttempts = Route.getInstance().maxReadAttempts
            // A limit of zero or less means no limit. Otherwise, with a limit of 3, the wizard
            // closes once countForMeter reports 3 or more.
            if (maxAttempts > 0)
            {
                val count = Route.getInstance().failedReadDao.countForMeter(wizard.data.meter.mid)
                if (count >= maxAttempts)
                    wizard.close(false, true)
            }
        }
        // Still false after a close, so the step never advances on a mismatch.
        return !error
    }

    override fun onSaveReadClicked(output: OblaZoOutput) {
        // no-op
    }
}
