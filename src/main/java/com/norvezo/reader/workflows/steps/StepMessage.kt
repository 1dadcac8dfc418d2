/*
 * A step that only displays a message, titled by initialTitle or "Message" by default. Duplicates
 * of it are allowed, and changing message notifies observers so a bound layout can refresh. Saving
 * a read adds nothing to the output.
 */
package com.norvezo.reader.workflows.steps

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.norvezo.common.workflows.OblaZoOutput
import com.norvezo.reader.R
import com.norvezo.reader.databinding.StepMessageBinding
import com.norvezo.reader.workflows.WorkflowStep
import com.norvezo.reader.workflows.WorkflowStepParent

open class StepMessage(parent: WorkflowStepParent, initialMessage: String? = null, val initialTitle:String? = null) : WorkflowStep(parent) {
    override val allowDuplicates = true
    override val title: String get() = initialTitle ?: "Message"

    var message: String? = initialMessage
        set(value) { field = value; notifyChange() }

    override fun createView(context: Context, parent: ViewGroup): View {
        val inflater = LayoutInflater.from(context)
        val binding = DataBindingUtil.inflate<StepMessageBinding>(inflater, R.layout.step_message, parent, true)
        binding.step = this
        return binding.root
    }

    override fun onSaveReadClicked(output: OblaZoOutput) {
    }

    var debugMessageNo = 1
    companion object {
        // Appends a numbered copy of this message as a new inner step
        private fun addInnerStep(message: StepMessage, widget: View) {
            val list = message.innerSteps.toMutableList()
            // The counter is incremented before the copy is built, so the first copy of "Hi" reads
            // "Hi#2".
            message.debugMessageNo++
            list.add(StepMessage(message, message.message + "#" + message.debugMessageNo))
            message.innerSteps = list.toList()
        }
    }
}
