/*
 * A wizard step that collects a leak rate as text, shows an error and holds back the next step
 * until the text reads as a number. createView inflates and binds the layout, attaches the text
 * watcher, fills the field from wizard.data.leakRate and then runs the check once. On save, the
 * step adds the stored leak rate to the output tags.
 */
package wizard.steps

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import com.norvezo.common.workflows.OblaZoOutput
import com.norvezo.reader.R
import com.norvezo.reader.databinding.StepEnterLeakRateBinding
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.workflows.WorkflowStep
import oblazo.WizardStepHost

class LeakRateStep(parent: WizardStepHost, var message: String? = null): WorkflowStep(parent) {
    /**
     * Assigned only in createView, so checkGoNextButton and anything else reading the binding must
     * run after the view is created.
     */
    lateinit var binding: StepEnterLeakRateBinding

    /**
     * A null value means no error text is shown.
     */
    var errorText = ObservableField<String?>()

    override val title: String
        get() = ResourceUtils.getString(R.string.step_enter_leak_rate)

    fun checkGoNextButton() {
        // Empty or non-numeric text gives null, which shows the error and disables next; a comma
        // decimal like "2,5" is read as 2.5.
        val leakRate = binding.leakRate.text.toString().replace(',', '.').toDoubleOrNull()
        errorText.set(if (leakRate == null) ResourceUtils.getString(R.string.invalid_leak_rate) else null)
        canGoNext = leakRate != null
    }

    override fun createView(context: Context, parent: ViewGroup): View {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.step_enter_leak_rate, parent, true)
        binding.step = this
        binding.leakRate.addTextChangedListener(ActionRequirementsBuilder(this@LeakRateStep))

        val leakRate = wizard.data.leakRate
        // A missing leak rate leaves the field empty. The check that follows then shows the error
        // and disables next.
        binding.leakRate.setText(if (leakRate == null) "" else leakRate.toString())
        // Runs the check once by hand, so the error text and the next button match the prefilled
        // value before the user types anything.
        checkGoNextButton()

        return binding.root
    }

    override fun onSaveReadClicked(output: OblaZoOutput) {
        // The tag value comes from wizard.data.leakRate, not from the text currently in the field.
        output.tags = output.tags.putKeyValue("leak-rate", wizard.data.leakRate.toString())
    }
}
