/*
 * A step that asks for a reading when a fault is reported. Next is enabled only while the field
 * parses as a Long, which is checked on every text change and once when the view is built. The raw
 * text is stored unchanged in the "fault-reading" tag when the read is saved.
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
import com.norvezo.reader.databinding.StepEnterReadingForFaultBinding
import com.norvezo.reader.db.utils.Localization
import com.norvezo.reader.workflows.WorkflowStep
import com.norvezo.reader.workflows.WorkflowStepParent

class StepEnterReadingForFault(parent: WorkflowStepParent): WorkflowStep(parent) {
    override val title: String get() = Localization.getString(R.string.enter_reading_for_fault)

    private lateinit var binding: StepEnterReadingForFaultBinding

    var errorText = ObservableField<String?>()

    override fun createView(context: Context, parent: ViewGroup): View {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.step_enter_reading_for_fault, parent, true)
        binding.step = this

        binding.index.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                checkGoNextButton()
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        // Sets the initial state; a freshly inflated empty field leaves Next disabled.
        checkGoNextButton()

        return binding.root
    }

    fun checkGoNextButton() {
        // Reads straight from the lateinit binding, so calling this before createView would throw;
        // empty or decimal text disables Next.
        val ok = binding.index.text.toString().toLongOrNull() != null
        canGoNext = ok
    }

    override fun onSaveReadClicked(output: OblaZoOutput) {
        // Stores the text as typed, without trimming or parsing.
        output.tags = output.tags.putKeyValue("fault-reading", binding.index.text.toString())
    }
}
