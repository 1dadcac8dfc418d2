/*
 * Shows a message with an optional title, using "Message" when no title is given. It adds nothing
 * to the output on save.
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
import com.norvezo.reader.databinding.StepMessageBinding
import com.norvezo.reader.workflows.WorkflowStep2

open class MessageStep(parent: Wizard, message: String? = null, val initialTitle: String? = null) : WorkflowStep2(parent) {

    var debugMessageNo = 1

    /**
     * The setter stores the new text, then calls notifyChange so that observers of this step, such
     * as the bound layout, pick it up.
     */
    var message: String? = message
        set(value) {
            field = value
            notifyChange()
        }

    override fun createView(context: Context, parent: ViewGroup): View {
        val inflater = LayoutInflater.from(context)
        // The binding is kept only locally, because the step never reads the view again after
        // creating it.
        val binding: StepMessageBinding = DataBindingUtil.inflate(inflater, R.layout.step_message, parent, true)
        binding.step = this

        return binding.root
    }

    override val allowDuplicates: Boolean = true

    override val title: String get() = initialTitle?:"Message"

    override fun onSaveReadClicked(output: OblaZoOutput) {

    }
}
