/*
 * Free-text step for another reason. OtherReasonWatcher mirrors the typed text into wizard data,
 * next is enabled only for non-blank text, and saving copies the field's current text into the
 * output's otherReason.
 */
package app.leakdetection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import app.telledex.state.Wizard
import com.norvezo.common.workflows.OblaZoOutput
import com.norvezo.reader.R
import com.norvezo.reader.databinding.StepEnterOtherReasonBinding
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.workflows.WorkflowStep2

open class OtherReasonStep(parent: Wizard)
    : WorkflowStep2(parent) {
    lateinit var binding: StepEnterOtherReasonBinding
    var errorText = ObservableField<String>()
    open fun checkGoNextButton() {
        val otherReason = data.otherReason
        // Whitespace-only text counts as blank, so "   " keeps next disabled.
        canGoNext = !otherReason.isBlank()
    }

    override fun createView(context: Context, parent: ViewGroup): View {
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.step_enter_other_reason,
                parent,
                true
            )
        binding.step = this
        // Validation runs on the stored data before the field is filled. The watcher is attached
        // after setText, so restoring the text does not write back into data.
        checkGoNextButton()
        binding.tvOtherReason.setText(data.otherReason)
        binding.tvOtherReason.addTextChangedListener(OtherReasonWatcher(this))
        return binding.root
    }

    override val title: String
        get() = ResourceUtils.getString(R.string.step_enter_enclosure_id_title)

    override fun onSaveReadClicked(output: OblaZoOutput) {
        output.otherReason = binding.tvOtherReason.text.toString()
    }
}
