/*
 * Shows the wizard's shared data, serialized to JSON with Gson, as the step's message under a
 * fixed Debug title. Saving adds nothing to the output.
 */
package com.norvezo.reader.workflows.steps

import android.content.Context
import com.google.gson.Gson
import com.norvezo.common.workflows.OblaZoOutput
import com.norvezo.reader.workflows.WorkflowStepParent

class StepDebug constructor(parent : WorkflowStepParent) : StepMessage(parent) {

    override val title: String
        get() = "Debug"

    override fun initialize(context: Context) {
        message = Gson().toJson(this.wizard.data)
    }

    override fun onSaveReadClicked(output: OblaZoOutput) {
    }
}
