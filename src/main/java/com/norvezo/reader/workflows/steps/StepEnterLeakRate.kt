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
import com.norvezo.reader.databinding.StepEnterLeakRateBinding
import com.norvezo.reader.db.utils.Localization
import com.norvezo.reader.workflows.WorkflowStep
import com.norvezo.reader.workflows.WorkflowStepParent

open class StepEnterLeakRate(parent: WorkflowStepParent, var message: String? = null) : WorkflowStep(parent)
{
    private lateinit var binding: StepEnterLeakRateBinding

    override val title: String get() = Localization.getString(R.string.leak_detected)

    override fun createView(context: Context, parent: ViewGroup): View
    {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.step_enter_leak_rate, parent, true)
        binding.step = this
        binding.leakRate.addTextChangedListener(object : TextWatcher
        {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }
            override fun afterTextChanged(s: Editable)
            {
                // Text that does not parse stores null, which clears any earlier rate. The field
                // shows the locale's separator, so a comma is read as a dot.
                wizard.data.leakRate = s.toString().replace(',', '.').toDoubleOrNull()
                checkGoNextButton()
            }
        })
        val leakRate = wizard.data.leakRate
        // Shows a stored rate in full with a dot separator, e.g. 12.25 appears as "12.25".
        val leakRateStr = if (leakRate== null) "" else leakRate.toString()
        // The listener is already attached, so this fires afterTextChanged and stores the parsed
        // text back; 12.25 stays 12.25.
        binding.leakRate.setText(leakRateStr)
        checkGoNextButton()
        return binding.root
    }

    fun checkGoNextButton()
    {
        // Reads the field rather than wizard.data, so the error and next button follow what is on
        // screen.
        val leakRate = binding.leakRate.text.toString().replace(',', '.').toDoubleOrNull()
        errorText.set(
            if (leakRate== null) Localization.getString(R.string.leak_rate_is_mandatory)
            else null
        )
        canGoNext = leakRate != null
    }

    override fun onSaveReadClicked(output: OblaZoOutput)
    {
        output.tags = output.tags.putKeyValue("leak-rate", wizard.data.leakRate.toString())
    }

    var errorText = ObservableField<String>()
}
