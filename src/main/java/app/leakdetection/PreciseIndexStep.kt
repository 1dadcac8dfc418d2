/*
 * Collects a volumetric reading made of an index and a litre count, kept in indexText and
 * litreText. Next is enabled only when both texts parse as Long. Clicking next compares the index
 * with the entered index in thousands and records a failed read on a mismatch. It may close the
 * wizard once this meter reaches the route's attempt limit. The litre count must be present and
 * under 1000.
 */
package app.leakdetection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import app.telledex.state.Wizard
import com.norvezo.common.model.route.Route
import com.norvezo.common.workflows.OblaZoOutput
import com.norvezo.reader.R
import com.norvezo.reader.databinding.StepEnterPreciseIndexBinding
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.workflows.WorkflowStep2

class PreciseIndexStep(parent: Wizard) : WorkflowStep2(parent) {

    lateinit var binding: StepEnterPreciseIndexBinding

    var indexText : String = ""
    var litreText : String = ""

    val errorText = ObservableField<String>()
    val litreErrorText = ObservableField<String>()

    fun checkGoNextButton() {
        canGoNext = indexText.toLongOrNull() != null && litreText.toLongOrNull() != null
    }

    override fun createView(context: Context, parent: ViewGroup): View {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.step_enter_precise_index, parent, true)
        binding.step = this

        // Restores the kept text before the watchers exist.
        binding.index.setText(indexText)
        binding.litre.setText(litreText)
        binding.index.addTextChangedListener(PreciseIndexWatcher(this))
        binding.litre.addTextChangedListener(LitreWatcher(this))

        // Sets the same text again after the watchers are attached, so they are notified of the
        // restored values.
        binding.index.setText(indexText)
        binding.litre.setText(litreText)

        checkGoNextButton()

        return binding.root
    }

    override val title: String get() = ResourceUtils.getString(R.string.step_title_enter_volumetric_reading)

    override fun nextButtonClicked(): Boolean {
        val index = indexText.toLongOrNull()
        // With integer division, an entered index of 12345 gives 12, so only an index text of "12"
        // clears the error.
        val numReadingTaken = wizard.data.enteredIndexL / 1000
        if (index != null && numReadingTaken.equals(index)) errorText.set(null)
        else errorText.set(ResourceUtils.getString(R.string.wrong_index))

        if(errorText.get()!= null) {
            // Records the failed read before counting, so the count below includes this attempt.
            wizard.addFailedRead(workflowDefinition?.workflowName)
            wizard.updateCounter()

            val failedReadsMax = Route.getInstance().maxReadAttempts
            // A limit of 0 or less disables closing. For example, with a limit of 3 the wizard
            // closes on the third failed read for this meter.
            if (failedReadsMax > 0 && Route.getInstance().failedReadDao.countForMeter(wizard.data.meter.mid) >= failedReadsMax) wizard.close(false, true)
        }

        // For example, "999" passes, "1000" gets the litre validation message, and an empty or
        // non-numeric text gets the required-field message.
        val litre = litreText.toIntOrNull()
        if (litre != null && litre < 1000) litreErrorText.set(null)
        else if(litre == null) litreErrorText.set(ResourceUtils.getString(R.string.addr_listal_required_field))
        else litreErrorText.set(ResourceUtils.getString(R.string.litres_entry_validation))

        // Both checks run on every click, so an index error and a litre error can show together.
        return errorText.get() == null && litreErrorText.get() == null
    }

    /**
     * Reads the litre from the bound field rather than from litreText.
     */
    override fun onSaveReadClicked(output: OblaZoOutput) {
        // Save the litres
        output.tags = output.tags.putKeyValue("index-litre", binding.litre.text.toString())
    }
}
