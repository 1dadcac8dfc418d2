/*
 * Collects the replaced meter's index, size and serial in three text fields, keeps each in the
 * wizard's data as it is typed, and writes all three as tags on save. createView fills the fields
 * from data and then attaches one watcher per field. Each watcher stores its field's text and
 * calls checkGoNextButton, which lets the step advance only while every value is non-empty.
 */
package app.leakdetection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.telledex.state.Wizard
import com.norvezo.common.workflows.OblaZoOutput
import com.norvezo.reader.R
import com.norvezo.reader.databinding.StepChangedMeterDetailsBinding
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.workflows.WorkflowStep2

class ChangedMeterDetailsStep(parent: Wizard) : WorkflowStep2(parent) {

    lateinit var binding: StepChangedMeterDetailsBinding

    override fun onSaveReadClicked(output: OblaZoOutput) {
        // Keys are fixed strings, and the values are the latest text each watcher stored.
        output.tags = output.tags.putKeyValue("replaced-meter-index", data.replacedMeterIndex)
        output.tags = output.tags.putKeyValue("replaced-meter-size", data.replacedMeterSize)
        output.tags = output.tags.putKeyValue("replaced-meter-serial", data.replacedMeterSerial)
    }

    override val title: String get() = ResourceUtils.getString(R.string.telledex_enter_previous_meter_details)

    override fun createView(context: Context, parent: ViewGroup): View? {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.step_changed_meter_details, parent, true)
        binding.step = this

        // initial values
        binding.index.setText(data.replacedMeterIndex)
        binding.meterSize.setText(data.replacedMeterSize)
        binding.tvConfirmSerial.setText(data.replacedMeterSerial)

        // all three values must be non-empty, or next won't be enabled.
        binding.index.addTextChangedListener(ReplacedMeterIndexWatcher(this))
        // The watchers are attached after the fields are filled, so filling them does not write
        // back into data.
        binding.meterSize.addTextChangedListener(ReplacedMeterSizeWatcher(this))
        binding.tvConfirmSerial.addTextChangedListener(ReplacedMeterSerialWatcher(this))

        // Watchers fire only on edits, so the starting state is computed here; with index "12",
        // size "" and serial "A7", canGoNext starts false.
        checkGoNextButton()

        return binding.root
    }

    fun checkGoNextButton() {
        var valid = true
        // A null value counts as missing through ?: false, the same as an empty one.
        valid = valid && (data.replacedMeterIndex?.isNotEmpty() ?: false)
        valid = valid && (data.replacedMeterSize?.isNotEmpty() ?: false)
        valid = valid && (data.replacedMeterSerial?.isNotEmpty() ?: false)
        canGoNext = valid
    }
}
