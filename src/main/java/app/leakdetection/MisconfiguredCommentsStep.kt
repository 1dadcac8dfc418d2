/*
 * Shows a configuration-warning step whose comment field is mirrored into data.comments by
 * MisconfiguredCommentsTextWatcher. Next stays disabled until the comments or otherReason, read
 * through parent.wizard.data, is non-blank. The hint shown is chosen once when the view is
 * created. Saving adds the field to whatever comments the output already holds.
 */
package app.leakdetection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.norvezo.common.workflows.OblaZoOutput
import com.norvezo.reader.R
import com.norvezo.reader.databinding.StepEnterCommentsWhenMisconfiguredBinding
import com.norvezo.reader.db.utils.StringUtils2
import com.norvezo.reader.workflows.WorkflowStep2
import app.telledex.state.Wizard

internal class MisconfiguredCommentsStep(parent: Wizard) : WorkflowStep2(parent) {
    lateinit var binding: StepEnterCommentsWhenMisconfiguredBinding

    /**
     * True only when both are blank, so a non-blank otherReason alone allows Next even with no
     * comment typed.
     */
    val isCommentsAndReasonBlank: Boolean get() = parent.wizard.data.comments.isBlank() && parent.wizard.data.otherReason.isBlank()

    fun checkGoNextButton() {
        canGoNext = !isCommentsAndReasonBlank
    }

    override val title: String get() {
        return "Configuration Warning"
    }

    override fun createView(context: Context, parent: ViewGroup): View? {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.step_enter_comments_when_misconfigured, parent, true)
        binding.step = this
        checkGoNextButton()
        binding.tvComments.setText(data.comments)
        binding.tvComments.addTextChangedListener(MisconfiguredCommentsTextWatcher(this))
        // Decided from the state at creation only; typing afterwards does not swap the two
        // messages.
        if (isCommentsAndReasonBlank) {
            binding.messageRequiresFreeComment.isVisible = true
            binding.messageOptionalComment.isVisible = false
        } else {
            binding.messageRequiresFreeComment.isVisible = false
            binding.messageOptionalComment.isVisible = true
        }
        return binding.root
    }

    override fun onSaveReadClicked(output: OblaZoOutput) {
        // Passes the existing output.comments first, with ", " and the field text, instead of
        // overwriting as EnterCommentsStep does.
        output.comments = StringUtils2.concat(output.comments, ", ", binding.tvComments.text.toString())
    }
}
