/*
 * A meter-reading step where the user types the whole index and a separate litre part. Each
 * keystroke copies the text into indexText or litreText and re-enables Next only when both parse
 * as Long. On Next, the index must equal the stored enteredIndexL in thousandths divided by 1000,
 * and the litre part must be under 1000. A mismatch is recorded as a failed read, and the wizard
 * closes once the route's attempt limit is reached. When the read is saved, the litre text is
 * written to the "index-litre" tag.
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
import com.norvezo.reader.databinding.StepEnterPreciseIndexBinding
import com.norvezo.reader.db.utils.Localization
import com.norvezo.reader.workflows.WorkflowStep
import com.norvezo.reader.workflows.WorkflowStepParent

class StepEnterPreciseIndex(parent: WorkflowStepParent) : WorkflowStep(parent) {
    override val title: String get() = Localization.getString(R.string.confirm_index_title)

    private lateinit var binding: StepEnterPreciseIndexBinding

    val errorText = ObservableField<String?>()
    val litreErrorText = ObservableField<String?>()

    override fun createView(context: Context, parent: ViewGroup): View {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.step_enter_precise_index, parent, true)
        binding.step = this

        // Restores values kept from an earlier view, so recreating the view does not lose what was
        // typed.
        binding.index.setText(indexText)
        binding.litre.setText(litreText)

        binding.index.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                indexText = binding.index.text.toString()
                checkGoNextButton()
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        binding.litre.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                litreText = binding.litre.text.toString()
                checkGoNextButton()
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        // Setting the text again after the watchers are attached makes them run once with the
        // current text.
        binding.index.setText(indexText)
        binding.litre.setText(litreText)

        checkGoNextButton()

        return binding.root
    }

    var indexText: String = ""
    var litreText: String = ""

    fun checkGoNextButton() {
        // Empty, decimal or blank input fails toLongOrNull, so Next stays disabled until both
        // fields hold whole numbers.
        val ok = indexText.toLongOrNull() != null && litreText.toLongOrNull() != null
        canGoNext = ok
    }

    override fun nextButtonClicked(): Boolean {
        val enteredIndex = indexText.toLongOrNull()
        // Integer division drops the litre digits, for example 123456 becomes 123, so only the
        // whole index is compared.
        val expectedIndex = wizard.data.enteredIndexL / 1000L
        val ok = enteredIndex != null && enteredIndex == expectedIndex
        errorText.set(if (ok) null else Localization.getString(R.string.index_do_not_match))
        if (!ok) {
            wizard.addFailedRead(workflowDefinition?.workflowName)
            wizard.updateCounter()
            val max = Route.getInstance().maxReadAttempts
            // A max of zero or less means there is no limit; otherwise the stored failed reads for
            // this meter, including the one just added, are compared with it.
            if (max > 0 && Route.getInstance().failedReadDao.countForMeter(wizard.data.meter.mid) >= max)
                wizard.close(false, true)
        }

        // check precise <1000
        val litParts = litreText.toIntOrNull()
        // The litre text is parsed as Int here but as Long in checkGoNextButton, so a value that
        // is too large for Int enables Next but is reported here as missing.
        val litOk = litParts != null && litParts < 1000
        litreErrorText.set(if (litOk) null else
            if (litParts == null) Localization.getString(R.string.enter_litre_part)
            else Localization.getString(R.string.litre_must_be_less_than_thousand)
        )
        // Both checks always run, so both error texts are refreshed even when the index is already
        // wrong.
        return ok && litOk
    }

    override fun onSaveReadClicked(output: OblaZoOutput) {
        // Reads the view directly, so createView must have run before saving.
        output.tags = output.tags.putKeyValue("index-litre", binding.litre.text.toString())
    }
}
