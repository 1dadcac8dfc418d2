/*
 * A base for question steps that map up to four radio buttons to the first four entries of values,
 * in order. The current choice is kept in selectedValue, which is set from getInitialValue when
 * the view is built and from rbClicked afterwards. Subclasses react through valueChanged, which
 * runs when the choice is set or changed. Next is enabled only while a value is selected.
 */
package com.norvezo.reader.workflows.steps

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.norvezo.reader.R
import com.norvezo.reader.databinding.StepMessageAndRadiosBinding
import com.norvezo.reader.workflows.WorkflowStep
import com.norvezo.reader.workflows.WorkflowStepParent

abstract class StepMessageAndRadios<T>(parent: WorkflowStepParent, var message:String? = null) : WorkflowStep(parent) {
    override val title: String get() = "Question"

    // subclass must provide the values
    var values = listOf<T>()
    /**
     * Null means nothing is chosen, which is also what keeps Next disabled.
     */
    protected var selectedValue:T? = null

    private lateinit var binding: StepMessageAndRadiosBinding
    /**
     * Override to preselect an answer; null leaves every button unchecked.
     */
    open fun getInitialValue():T? { return null }

    override fun createView(context: Context, parent: ViewGroup): View {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.step_message_and_radios, parent, true)
        binding.step = this

        selectedValue = getInitialValue()
        valueChanged()
        // Matching uses equals, so with duplicate values the first index wins; a value outside the
        // first four leaves every button unchecked but still enables Next.
        if (selectedValue != null) when (selectedValue) {
            values.getOrNull(0) -> binding.rb1.isChecked = true
            values.getOrNull(1) -> binding.rb2.isChecked = true
            values.getOrNull(2) -> binding.rb3.isChecked = true
            values.getOrNull(3) -> binding.rb4.isChecked = true
        }

        checkGoNextButton()

        return binding.root
    }

    fun checkGoNextButton() {
        canGoNext = selectedValue != null
    }

    var response1 = ""
    var response2 = ""
    var response3:String? = null
    var response4:String? = null

    fun rbClicked() {
        val newValue = when {
            // A checked button past the end of values yields null, which clears the selection.
            binding.rb1.isChecked -> values.getOrNull(0)
            binding.rb2.isChecked -> values.getOrNull(1)
            binding.rb3.isChecked -> values.getOrNull(2)
            binding.rb4.isChecked -> values.getOrNull(3)
            else -> null
        }
        // valueChanged fires only when the value really differs by equals, not when the same
        // button is clicked again.
        if (newValue != selectedValue) {
            selectedValue = newValue
            valueChanged()
        }
        checkGoNextButton()
    }

    open fun valueChanged() {}
    init {
        // Next starts disabled until a view is built and a selection exists.
        canGoNext = false
    }
}
