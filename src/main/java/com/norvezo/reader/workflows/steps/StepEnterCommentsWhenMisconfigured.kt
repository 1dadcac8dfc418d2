/*
 * Shows a free-text comment step whose next button stays disabled until the wizard data holds a
 * non-blank comment or other reason. createView fills the field from data.comments. It then
 * attaches a watcher that copies each edit back into data.comments and rechecks the button. A
 * banner marking the comment as required or optional is chosen once, when the view is built. On
 * save, the field's text is joined onto any comments already in the output with a ", " separator.
 */
package com.norvezo.reader.workflows.steps

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.norvezo.common.workflows.OblaZoOutput
import com.norvezo.reader.R
import com.norvezo.reader.databinding.StepEnterCommentsWhenMisconfiguredBinding
import com.norvezo.reader.db.utils.StringUtils
import com.norvezo.reader.workflows.WorkflowStep
import com.norvezo.reader.workflows.WorkflowStepParent

class StepEnterCommentsWhenMisconfigured(parent: WorkflowStepParent)
    : WorkflowStep(parent)
{
    private lateinit var binding: StepEnterCommentsWhenMisconfiguredBinding

    override val title: String get() = "Configuration Warning"

    override fun createView(context: Context, parent: ViewGroup): View
    {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.step_enter_comments_when_misconfigured, parent, true)
        binding.step = this
        checkGoNextButton()
        // The field is filled before the watcher is attached, so loading the stored comment does
        // not fire afterTextChanged.
        binding.tvComments.setText(data.comments)
        binding.tvComments.addTextChangedListener(object : TextWatcher
        {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable)
            {
                data.comments = binding.tvComments.text.toString()
                checkGoNextButton()
            }
        })

        // The banner is decided only here; later typing updates the next button but leaves the
        // banner as it was.
        if (commentDataMissing()) 
        {
            binding.messageRequiresFreeComment.visibility = View.VISIBLE
            binding.messageOptionalComment.visibility = View.GONE
        }
        else
        {
            binding.messageRequiresFreeComment.visibility = View.GONE
            binding.messageOptionalComment.visibility = View.VISIBLE
        }
        return binding.root
    }

    private fun commentDataMissing(): Boolean
    {
        val comments = parent.wizard.data.comments
        val otherReason = parent.wizard.data.otherReason
        // The comment counts as missing only when both values are blank, so an empty comment with
        // other reason "x" still lets the step advance.
        return comments.isBlank() && otherReason.isBlank()
    }

    override fun onSaveReadClicked(output: OblaZoOutput)
    {
        val comments = output.comments
        output.comments = StringUtils.concat(comments, ", ", binding.tvComments.text.toString())
    }

    fun checkGoNextButton()
    {
        canGoNext = !commentDataMissing()
    }
}
