/*
 * Collects a fault meter reading as free text and stores that text in the output tags when the
 * read is saved. createView inflates and binds the layout, then attaches a watcher that rechecks
 * the next button after every edit. It also runs one check straight away so the button state
 * matches the text already in the field.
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
import com.norvezo.reader.databinding.StepEnterReadingForFaultBinding
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.workflows.WorkflowStep2

class FaultReadingStep(parent: Wizard) : WorkflowStep2(parent) {

    lateinit var binding: StepEnterReadingForFaultBinding
    var errorText = ObservableField<String>()

    fun checkGoNextButton() {
        // Next is enabled only when the text parses as a Long. For example, "42" enables it, while
        // "", "4.2" or a number beyond Long range leave it disabled.
        canGoNext = binding.index.text.toString().toLongOrNull() != null
    }

    override val title: String get() = ResourceUtils.getString(R.string.step_title_enter_fault_reading)

    override fun createView(context: Context, parent: ViewGroup): View {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.step_enter_reading_for_fault, parent, true)
        binding.step = this

        binding.index.addTextChangedListener(FaultReadingWatcher(this))

        checkGoNextButton()

        return binding.root
    }

    /**
     * Stores the raw field text rather than a parsed number, and relies on createView having set
     * the lateinit binding.
     */
    override fun onSaveReadClicked(output: OblaZoOutput) {
        // Save the fault reading
        output.tags = output.tags.putKeyValue("fault-reading", binding.index.text.toString())
    }
}
