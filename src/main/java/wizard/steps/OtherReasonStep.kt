/*
 * A wizard step for a free-text other reason. The next step is allowed only while data.otherReason
 * is non-blank, and a text watcher keeps that value in step with the field as the user edits. On
 * save, the field's current text is written to the output.
 */
package wizard.steps

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import com.norvezo.common.workflows.OblaZoOutput
import com.norvezo.reader.R
import com.norvezo.reader.databinding.StepEnterOtherReasonBinding
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.workflows.WorkflowStep
import oblazo.WizardStepHost

class OtherReasonStep(parent: WizardStepHost) : WorkflowStep(parent) {
    lateinit var binding: StepEnterOtherReasonBinding
    var errorText = ObservableField<String?>()

    override val title: String
        get() = ResourceUtils.getString(R.string.other_reason_title)

    fun checkGoNextButton() {
        // Text made only of whitespace, such as "  ", counts as blank and keeps next disabled.
        canGoNext = data.otherReason.isNotBlank()
    }

    override fun createView(context: Context, parent: ViewGroup): View {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.step_enter_other_reason, parent, true)
        binding.step = this

        // The check runs before the field is filled and before the watcher is attached, so setText
        // fires no watcher. The check already reads data.otherReason, so its result matches the
        // prefilled text.
        checkGoNextButton()
        binding.tvOtherReason.setText(data.otherReason)
        binding.tvOtherReason.addTextChangedListener(OtherReasonTextWatcher(this@OtherReasonStep))
        return binding.root
    }

    override fun onSaveReadClicked(output: OblaZoOutput) {
        output.otherReason = binding.tvOtherReason.text.toString()
    }
}
