/*
 * Asks the reader to retype a meter index and checks it against the index already held in the
 * wizard's data. The text watcher keeps confirmIndexText current, and createView writes it back
 * into a recreated view. checkGoNextButton enables Next for any text that parses as a Long.
 * nextButtonClicked compares the values, shows an error and records a failed read, and it may
 * close the wizard once the meter's failures reach the route's limit.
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
import com.norvezo.common.model.route.Route
import com.norvezo.common.workflows.OblaZoOutput
import com.norvezo.reader.R
import com.norvezo.reader.databinding.StepConfirmIndexBinding
import com.norvezo.reader.db.utils.Localization
import com.norvezo.reader.workflows.WorkflowStep
import com.norvezo.reader.workflows.WorkflowStepParent

class StepConfirmIndex constructor(parent: WorkflowStepParent) : WorkflowStep(parent) {
    private lateinit var binding: StepConfirmIndexBinding

    var errorText = ObservableField<String>()

    //Restored into the view whenever the view is recreated.
    var confirmIndexText = ""

    override fun createView(context: Context, parent: ViewGroup): View {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.step_confirm_index, parent, true)
        binding.step = this

        binding.index.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable) {
                confirmIndexText = s.toString()
                errorText.set("")
                checkGoNextButton()
            }
        })

        // The watcher is already attached, so this restore also runs afterTextChanged, which
        // clears the error.
        binding.index.setText(confirmIndexText)
        checkGoNextButton()
        return binding.root
    }

    override val title: String
        get() = Localization.getString(R.string.confirm_index_title)

    fun checkGoNextButton() {
        canGoNext = confirmIndexText.toLongOrNull() != null
    }

    override fun onSaveReadClicked(output: OblaZoOutput) {
    }

    override fun nextButtonClicked(): Boolean {
        // Integer division drops the last three digits, so an entered index of 123456 expects 123
        // to be typed.
        val index = wizard.data.enteredIndexL / 1000
        // Blank or non-numeric text gives null from toLongOrNull and counts as a mismatch.
        val correct = confirmIndexText.toLongOrNull()?.equals(index) ?: false
        errorText.set(if (correct) null else Localization.getString(R.string.index_do_not_match))
        if (!correct) {
            wizard.addFailedRead(workflowDefinition?.workflowName)
            wizard.updateCounter()

            val maxRetries = Route.getInstance().maxReadAttempts
            // A limit of zero or less never closes the wizard. Otherwise the stored failure count
            // for this meter, read after addFailedRead, is compared with the limit.
            if (maxRetries > 0) {
                // abort read process after user has retried too often
                if (Route.getInstance().failedReadDao.countForMeter(wizard.data.meter.mid) >= maxRetries) {
                    wizard.close(false, true)
                }
            }
        }
        return correct
    }
}
