package app.leakdetection

import android.content.Context
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import com.norvezo.common.workflows.OblaZoOutput
import com.norvezo.reader.R
import com.norvezo.reader.databinding.StepConfirmSerialBinding
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.workflows.WorkflowStep2
import app.telledex.state.Wizard

internal class ConfirmSerialStep(parent: Wizard) : WorkflowStep2(parent) {
    private lateinit var binding: StepConfirmSerialBinding
    val minCharactersToCheck: Int = 4

    var errorText = ObservableField<String>()
    var confirmSerialText: String = ""

    fun checkGoNextButton() {
        // Length, or an exact match with the whole meter serial, gates Next here; the full
        // comparison with the meter serial happens in nextButtonClicked.
        canGoNext = confirmSerialText.length >= minCharactersToCheck || confirmSerialText == wizard.data.meter.serial
    }

    override val title: String get() {
        return ResourceUtils.getString(R.string.confirm_last_4_serial)
    }

    override fun createView(context: Context, parent: ViewGroup): View? {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.step_confirm_serial, parent, true)
        binding.step = this
        binding.tvConfirmSerial.addTextChangedListener(ConfirmSerialTextWatcher(this))

        // Only the tail decides the keyboard type: "AB12345" gives "2345", so a numeric keyboard
        // is used.
        val serialText = wizard.data.meter.serial.let {
            // if the serial is longer than 4 characters, just capture the last 4 characters
            if (it.length > minCharactersToCheck) it.substring(it.length - minCharactersToCheck) else it
        }

        // if the last 4 chars are all digits, they are most likely numbers so let's help the user by setting the input type to number
        if (serialText.all { c -> Character.isDigit(c) }) binding.tvConfirmSerial.inputType = InputType.TYPE_CLASS_NUMBER

        // Restores earlier input when the view is rebuilt; the watcher is already attached, so
        // state is re-synced.
        binding.tvConfirmSerial.setText(confirmSerialText)
        checkGoNextButton()
        return binding.root
    }

    override fun nextButtonClicked(): Boolean {
        val meterSerialString = wizard.data.meter.serial
        // Typing the whole serial exactly is accepted even when it is shorter than the minimum,
        // e.g. "A12" for serial "A12".
        val hasSubOptimalSerial = confirmSerialText == meterSerialString
        val hasCorrectLength = confirmSerialText.length >= minCharactersToCheck || hasSubOptimalSerial
        // The match may sit anywhere in the serial, not only at the end: "2345" is accepted for
        // "X123456".
        val isSerialCorrect = hasSubOptimalSerial || meterSerialString.contains(confirmSerialText)

        errorText.set(when {
            //  If the serial does not have the required length for full validation and is
            //  not exactly equal to the device serial, reject it.
            !hasCorrectLength -> ResourceUtils.getString(R.string.serial_number_too_short)
            //  Otherwise check that the entered serial occurs within the device serial.
            !isSerialCorrect -> ResourceUtils.getString(R.string.re_entered_serial_does_not_match)
            else -> null
        })

        return hasCorrectLength && isSerialCorrect //  Accept if it occurs somewhere in the meter serial
    }

    override fun onSaveReadClicked(output: OblaZoOutput) {
        // no-op
    }
}
