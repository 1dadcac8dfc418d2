/*
 * Runs a wizard step that collects a count of black rollers. The text field feeds
 * data.blackRollersCount through BlackRollersTextWatcher, and canGoNext follows whether that text
 * parses as an Int. On save, the count is written into the output tags under "black-rollers".
 */
package app.leakdetection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import com.norvezo.common.workflows.OblaZoOutput
import com.norvezo.reader.R
import com.norvezo.reader.databinding.StepCountBlackRollersBinding
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.workflows.WorkflowStep2
import app.telledex.state.Wizard

internal class BlackRollersStep(parent: Wizard) : WorkflowStep2(parent) {
    private lateinit var binding: StepCountBlackRollersBinding
    var errorText = ObservableField<String>()

    fun checkGoNextButton() {
        // toIntOrNull gives null for empty, non-numeric or out-of-range text, so "12" stores 12
        // but "" or "3.5" stores null and clears any earlier count.
        data.blackRollersCount = binding.countBlackRollers.text.toString().toIntOrNull()
        canGoNext = data.blackRollersCount != null
    }

    override val title: String get() {
        return ResourceUtils.getString(R.string.black_rollers)
    }

    override fun createView(context: Context, parent: ViewGroup): View? {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.step_count_black_rollers, parent, true)
        binding.step = this
        // The watcher is attached before setText, so restoring a saved count re-parses it through
        // afterTextChanged.
        binding.countBlackRollers.addTextChangedListener(BlackRollersTextWatcher(this))
        val getBlackRollers = data.blackRollersCount
        if (data.blackRollersCount != null) binding.countBlackRollers.setText(getBlackRollers.toString())
        // Needed when the stored count is null and setText is skipped, so canGoNext still matches
        // the field.
        checkGoNextButton()
        return binding.root
    }

    override fun onSaveReadClicked(output: OblaZoOutput) {
        // Nothing is tagged when no valid count was entered.
        data.blackRollersCount?.let {
            output.tags = output.tags.putKeyValue("black-rollers", it.toString())
        }
    }
}
