/*
 * Asks the reader to type the meter serial, or its last characters, and checks the text against
 * wizard.data.meter.serial. Typed text is kept in confirmSerialText so a recreated view gets it
 * back, and the watcher keeps it current, clears the error and refreshes the Next state.
 * createView switches to a numeric keyboard when the serial's tail is all digits.
 * nextButtonClicked does the final length and suffix check.
 */
package com.norvezo.reader.workflows.steps

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import com.norvezo.common.workflows.OblaZoOutput
import com.norvezo.reader.R
import com.norvezo.reader.databinding.StepConfirmSerialBinding
import com.norvezo.reader.db.utils.Localization
import com.norvezo.reader.workflows.WorkflowStep
import com.norvezo.reader.workflows.WorkflowStepParent

class StepConfirmSerial constructor(parent: WorkflowStepParent) : WorkflowStep(parent) {
    private lateinit var binding: StepConfirmSerialBinding

    var errorText = ObservableField<String>()

    //Restored into the view whenever the view is recreated.
    var confirmSerialText = ""

    /**
     * Used both as the minimum typed length and as the size of the serial tail inspected for the
     * keyboard choice.
     */
    val minCharactersToCheck = 4

    override fun createView(context: Context, parent: ViewGroup): View {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.step_confirm_serial, parent, true)
        binding.step = this

        binding.tvConfirmSerial.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable) {
                confirmSerialText = s.toString()
                errorText.set(null)
                checkGoNextButton()
            }
        })

        // Runs after the watcher is attached and before the text is restored. A digit-only tail,
        // such as 2345 in AB12345, gets the number keypad.
        if (lastCharactersOfMeterSerialAreDigits())
            binding.tvConfirmSerial.inputType = InputType.TYPE_CLASS_NUMBER

        binding.tvConfirmSerial.setText(confirmSerialText)
        checkGoNextButton()
        return binding.root
    }

    private fun lastCharactersOfMeterSerialAreDigits(): Boolean
    {
        // A serial of four characters or fewer is checked whole, and an empty serial has nothing
        // to reject, so it returns true.
        var serial = wizard.data.meter.serial

        if (serial.length > minCharactersToCheck) {
            // Just check the last characters
            serial = serial.substring(serial.length - minCharactersToCheck, serial.length)
        }

        // If the SNo has more than minCharactersToCheck characters, look at the last minCharactersToCheck characters to decide
        serial.forEach { c ->
            if (! c.isDigit()) {
                return false
            }
        }
        return true;
    }

    override val title: String
        get() = Localization.getString(R.string.confirm_serial_title)

    fun checkGoNextButton() {
        // Next stays disabled until at least minCharactersToCheck characters are typed, or the
        // whole meter serial is typed exactly.
        canGoNext = confirmSerialText.length >= minCharactersToCheck || confirmSerialText == wizard.data.meter.serial
    }

    override fun onSaveReadClicked(output: OblaZoOutput) {
    }

    override fun nextButtonClicked(): Boolean {
        val serial = wizard.data.meter.serial
        val lengthCorrect = confirmSerialText.length >= minCharactersToCheck || confirmSerialText == serial
        // endsWith ignores case, so for AB12345 both 2345 and b12345 match, while 2346 fails here.
        val contentCorrect = confirmSerialText == serial || serial.endsWith(confirmSerialText, true)

        // Length is reported before content. For AB12345, typing 345 shows the last-four-digits
        // message even though it is a suffix. A serial shorter than four characters, such as 12,
        // passes only when typed exactly.
        errorText.set( when {
                lengthCorrect == false -> Localization.getString(R.string.you_must_enter_the_last_four_digits)
                contentCorrect == false -> Localization.getString(R.string.meter_serial_does_not_match)
                else -> null
            } )

        return lengthCorrect && contentCorrect
    }
}
