/*
 * Collects a numeric leak rate in a text field. LeakRateWatcher parses every edit into the
 * wizard's shared data, and this step then re-validates to show an error and gate the next button.
 * On save, the stored rate becomes the leak-rate tag.
 */
package app.leakdetection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import app.telledex.state.Wizard
import com.norvezo.common.workflows.OblaZoOutput
import com.norvezo.reader.R
import com.norvezo.reader.databinding.StepEnterLeakRateBinding
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.workflows.WorkflowStep2

open class LeakRateStep(parent: Wizard, var message: String? = null) : WorkflowStep2(parent) {
    lateinit var binding: StepEnterLeakRateBinding
    var errorText = ObservableField<String>()

    fun checkGoNextButton() {
        // Commas become dots, so "2,5" parses as 2.5; empty or non-numeric text gives null, which
        // sets the error text.
        val leakRate = binding.leakRate.text.toString().replace(',', '.').toDoubleOrNull()
        errorText.set(if (leakRate == null) ResourceUtils.getString(R.string.scenario_leak_tag_rate_empty_error) else null)
        // Next is allowed only while the field text parses as a number, so clearing the field
        // disables it again.
        canGoNext = leakRate != null
    }

    override fun createView(context: Context, parent: ViewGroup): View {
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.step_enter_leak_rate,
                parent,
                true)

        binding.step = this
        // The watcher is attached before setText, so the fill below is parsed back into leakRate.
        // For example, 3.14159 is shown as "3.14159" and stored as 3.14159.
        binding.leakRate.addTextChangedListener(LeakRateWatcher(this))
        binding.leakRate.setText(wizard.data.leakRate?.toString() ?: "")
        // Validates explicitly after the fill, so the button and error state match the restored
        // value even if the text did not change.
        checkGoNextButton()
        return binding.root
    }

    override val title: String
        get() = ResourceUtils.getString(R.string.step_enter_leak_rate_title)

    override fun onSaveReadClicked(output: OblaZoOutput) {
        output.tags = output.tags.putKeyValue("leak-rate", wizard.data.leakRate.toString())
    }
}
