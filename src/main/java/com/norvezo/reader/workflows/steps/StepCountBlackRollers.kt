/*
 * Asks for a count of black rollers as a whole number and stores it in the step data. The count is
 * written as a black-rollers tag when the read is saved. checkGoNextButton both parses the field
 * into data.blackRollersCount and sets canGoNext, so it runs on every text change and once when
 * the view is built.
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
import com.norvezo.reader.databinding.StepCountBlackRollersBinding
import com.norvezo.reader.db.utils.Localization
import com.norvezo.reader.workflows.WorkflowStep
import com.norvezo.reader.workflows.WorkflowStepParent

class StepCountBlackRollers constructor(parent: WorkflowStepParent) : WorkflowStep(parent) {
    private lateinit var binding: StepCountBlackRollersBinding

    var errorText = ObservableField<String>()

    override fun createView(context: Context, parent: ViewGroup): View {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.step_count_black_rollers, parent, true)
        binding.step = this

        binding.countBlackRollers.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable) {
                checkGoNextButton()
            }
        })

        // setText below fires the watcher that is already attached, which parses the text back
        // into the same count.
        val count = data.blackRollersCount
        if (data.blackRollersCount != null)
            binding.countBlackRollers.setText(count.toString())

        checkGoNextButton()
        return binding.root
    }

    override val title: String
        get() = Localization.getString(R.string.count_black_rollers)

    fun checkGoNextButton() {
        // Needs binding, so it must not run before createView. Blank or non-numeric text, or a
        // value beyond Int range, stores null and disables Next.
        data.blackRollersCount = binding.countBlackRollers.text.toString().toIntOrNull()
        canGoNext = data.blackRollersCount != null
    }

    override fun onSaveReadClicked(output: OblaZoOutput) {

        // When the count is null, no tag is written.
        data.blackRollersCount?.let { blackRollersCount ->
            output.tags = output.tags.putKeyValue("black-rollers", blackRollersCount.toString())
        }
    }
}
