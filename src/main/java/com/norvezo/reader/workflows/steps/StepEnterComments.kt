/*
 * Collects free-text comments into the step data and copies the field's text into the output's
 * comments on save. Next is allowed only once the comments are non-blank. The class and that check
 * are open, so subclasses can change the rule.
 */
package com.norvezo.reader.workflows.steps

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import com.norvezo.common.workflows.OblaZoOutput
import com.norvezo.reader.R
import com.norvezo.reader.databinding.StepEnterCommentsBinding
import com.norvezo.reader.db.utils.Localization
import com.norvezo.reader.workflows.WorkflowStep
import com.norvezo.reader.workflows.WorkflowStepParent

open class StepEnterComments constructor(parent: WorkflowStepParent) : WorkflowStep(parent) {
    private lateinit var binding: StepEnterCommentsBinding

    var errorText = ObservableField<String>()

    override fun createView(context: Context, parent: ViewGroup): View {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.step_enter_comments, parent, true)
        binding.step = this

        // This is evaluated from data.comments before the field is filled. The watcher is attached
        // only after setText, so restoring the text does not rewrite data.comments.
        checkGoNextButton()

        binding.tvComments.setText(data.comments)

        binding.tvComments.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                data.comments = binding.tvComments.text.toString()
                checkGoNextButton()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
        })

        return binding.root
    }

    override val title: String
        get() = Localization.getString(R.string.enter_comments)

    open fun checkGoNextButton() {
        // Null, empty or whitespace-only text, such as three spaces, keeps Next disabled.
        canGoNext = !data.comments.isNullOrBlank()
    }

    override fun onSaveReadClicked(output: OblaZoOutput) {
        // Reads the view rather than data.comments, so createView must have run first.
        output.comments = binding.tvComments.text.toString()
    }
}
