/*
 * Collects a free-text other reason. The field starts from data.otherReason, and a watcher copies
 * each edit back and re-evaluates whether the step may advance. On save, the field's text is
 * written to the output.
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
import com.norvezo.reader.databinding.StepEnterOtherReasonBinding
import com.norvezo.reader.db.utils.Localization
import com.norvezo.reader.workflows.WorkflowStep
import com.norvezo.reader.workflows.WorkflowStepParent

open class StepEnterOtherReason(parent: WorkflowStepParent) : WorkflowStep(parent)
{
    private lateinit var binding: StepEnterOtherReasonBinding

    override val title: String get() = Localization.getString(R.string.enter_other_reason)

    override fun createView(context: Context, parent: ViewGroup): View
    {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.step_enter_other_reason, parent, true)
        binding.step = this
        // Checks data.otherReason directly, so the button state is right before the field is
        // filled.
        checkGoNextButton()
        // The text is set before the watcher is attached, so this does not trigger
        // afterTextChanged.
        binding.tvOtherReason.setText(data.otherReason)
        binding.tvOtherReason.addTextChangedListener(object : TextWatcher
        {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable)
            {
                data.otherReason = binding.tvOtherReason.text.toString()
                checkGoNextButton()
            }
        })
        return binding.root
    }

    /**
     * Open, so a subclass may replace the rule; the watcher calls it after every edit.
     */
    open fun checkGoNextButton()
    {
        // Whitespace alone, e.g. "  ", keeps the step from advancing.
        canGoNext = data.otherReason.isNotBlank()
    }

    override fun onSaveReadClicked(output: OblaZoOutput)
    {
        // Replaces any otherReason already in the output rather than appending to it.
        output.otherReason = binding.tvOtherReason.text.toString()
    }

    var errorText = ObservableField<String>()
}
