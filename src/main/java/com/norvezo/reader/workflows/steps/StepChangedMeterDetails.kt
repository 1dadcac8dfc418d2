/*
 * Collects the replaced meter's index, size and serial. The view is filled from the shared data.
 * Each text field writes its text back to data on every edit and then checks the Next rule again.
 * onSaveReadClicked copies the three values into the output tags.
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
import com.norvezo.reader.databinding.StepChangedMeterDetailsBinding
import com.norvezo.reader.db.utils.Localization
import com.norvezo.reader.workflows.WorkflowStep
import com.norvezo.reader.workflows.WorkflowStepParent

class StepChangedMeterDetails(parent: WorkflowStepParent) : WorkflowStep(parent) {
    override val title: String get() = Localization.getString(R.string.replaced_meter)

    override fun createView(context: Context, parent: ViewGroup): View {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.step_changed_meter_details,
            parent,
            true
        )
        binding.step = this

        // The fields are filled before the watchers are attached, so loading saved values does not
        // write them back or check Next.
        binding.index.setText(data.replacedMeterIndex)
        binding.meterSize.setText(data.replacedMeterSize)
        binding.tvConfirmSerial.setText(data.replacedMeterSerial)

        // Stores the whole text after each edit, so data always matches the field, and clearing
        // the field stores an empty string rather than null.
        binding.index.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable) { data.replacedMeterIndex = s.toString(); checkGoNextButton() }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }
        })

        binding.meterSize.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable) { data.replacedMeterSize = s.toString(); checkGoNextButton() }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }
        })

        binding.tvConfirmSerial.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable) { data.replacedMeterSerial = s.toString(); checkGoNextButton() }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }
        })

        // Needed because filling the fields does not pass through the watchers; without this call
        // Next would keep whatever state it had before.
        checkGoNextButton()

        return binding.root
    }

    override fun onSaveReadClicked(output: OblaZoOutput) {
        // The result of each putKeyValue call is assigned back to output.tags before the next key
        // is added.
        output.tags = output.tags.putKeyValue("replaced-meter-index", data.replacedMeterIndex)
        output.tags = output.tags.putKeyValue("replaced-meter-size", data.replacedMeterSize)
        output.tags = output.tags.putKeyValue("replaced-meter-serial", data.replacedMeterSerial)
    }

    lateinit var binding: StepChangedMeterDetailsBinding

    /**
     * All three values must be non-empty, and null counts as length 0. For example, index "123",
     * size "" and serial "A1" leave Next disabled, while text made only of spaces counts as
     * filled.
     */
    fun checkGoNextButton() {
        canGoNext =
            (data.replacedMeterIndex?.length ?: 0) > 0 &&
                    (data.replacedMeterSize?.length ?: 0) > 0 &&
                    (data.replacedMeterSerial?.length ?: 0) > 0
    }
}
