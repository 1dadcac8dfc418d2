/*
 * Base for question steps that show a message above up to four radio buttons, where each button is
 * paired by position with an entry of values. Subclasses fill message, the response texts and
 * values, can supply a starting answer through getInitialValue, and can react to answers in
 * valueChanged. createView restores the starting answer and checks its button, while rbClicked
 * maps the checked button back to its value. Next stays disabled until a non-null value is
 * selected.
 */
package app.leakdetection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.telledex.state.Wizard
import com.norvezo.reader.R
import com.norvezo.reader.databinding.StepMessageAndRadiosBinding
import com.norvezo.reader.workflows.WorkflowStep2

abstract class MessageRadiosStep(parent: Wizard, message: String? = null) : WorkflowStep2(parent) {

    lateinit var binding: StepMessageAndRadiosBinding

    var selectedValue: Any? = null

    var message: String? = message
    var values: List<Any?> = listOf()
    var response1: String = ""
    var response2: String = ""
    var response3: String? = null
    var response4: String? = null

    /**
     * Keeps next disabled until createView or rbClicked checks the selection.
     */
    init {
        canGoNext = false
    }

    fun checkGoNextButton() {
        canGoNext = selectedValue != null
    }

    override fun createView(context: Context, parent: ViewGroup): View {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.step_message_and_radios, parent, true)
        binding.step = this

        selectedValue = getInitialValue()
        // Runs even when the starting value is null, so subclasses can sync their state from the
        // restored answer.
        valueChanged()

        // Values are compared with equals in order, so the first match wins and a value missing
        // from values checks no button.
        if (selectedValue != null) when (selectedValue) {
            values.getOrNull(0) -> binding.rb1.isChecked = true
            values.getOrNull(1) -> binding.rb2.isChecked = true
            values.getOrNull(2) -> binding.rb3.isChecked = true
            values.getOrNull(3) -> binding.rb4.isChecked = true
        }

        checkGoNextButton()

        return binding.root
    }

    open fun getInitialValue(): Any? {
        return null
    }

    override val title: String get() = "Question"

    fun rbClicked() {
        val value = when{
            binding.rb1.isChecked -> values.getOrNull(0)
            binding.rb2.isChecked -> values.getOrNull(1)
            binding.rb3.isChecked -> values.getOrNull(2)
            // A checked button with no matching entry in values gives null, which keeps next
            // disabled.
            binding.rb4.isChecked -> values.getOrNull(3)
            else -> null
        }

        // valueChanged fires only on a real change, so clicking the already selected button just
        // rechecks next.
        if (value!=selectedValue) {
            selectedValue = value
            valueChanged()
        }

        checkGoNextButton()
    }

    open fun valueChanged() {

    }
}
