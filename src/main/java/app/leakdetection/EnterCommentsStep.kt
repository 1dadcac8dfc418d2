/*
 * Collects free-text comments as an open, subclassable wizard step. The watcher mirrors the field
 * into data.comments, Next requires non-blank text, and saving copies the field into
 * output.comments.
 */
package app.leakdetection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import com.norvezo.common.workflows.OblaZoOutput
import com.norvezo.reader.R
import com.norvezo.reader.databinding.StepEnterCommentsBinding
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.workflows.WorkflowStep2
import app.telledex.state.Wizard

open class EnterCommentsStep(parent: Wizard) : WorkflowStep2(parent) {
    lateinit var binding: StepEnterCommentsBinding
    var errorText = ObservableField<String>()

    open fun checkGoNextButton() {
        // isNotBlank rejects empty and whitespace-only text, so "  " keeps Next disabled.
        canGoNext = data.comments.isNotBlank()
    }

    override val title: String get() {
        return ResourceUtils.getString(R.string.comments)
    }

    override fun createView(context: Context, parent: ViewGroup): View? {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.step_enter_comments, parent, true)
        binding.step = this
        // Evaluated from the stored comments before the field is filled. The watcher is attached
        // only after setText, so restoring the text does not call back into the step.
        checkGoNextButton()
        binding.tvComments.setText(data.comments)
        binding.tvComments.addTextChangedListener(EnterCommentsTextWatcher(this))
        return binding.root
    }

    override fun onSaveReadClicked(output: OblaZoOutput) {
        output.comments = binding.tvComments.text.toString()
    }
}
