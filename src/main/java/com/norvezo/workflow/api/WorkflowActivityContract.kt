/*
 * Builds the launch Intent for WorkflowActivity and parses its result. The workflow argument list
 * travels as a JSON string under "workflowParameters", with mid alongside. The result comes back
 * as JSON under "workflowResults" and is decoded into WorkflowResults.
 */
package com.norvezo.workflow.api

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.norvezo.domain.workflows.WorkflowArgs
import com.norvezo.domain.workflows.WorkflowResults
import com.norvezo.workflow.activity.WorkflowActivity
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class WorkflowActivityContract : ActivityResultContract<WorkflowActivityContract.Input, WorkflowResults>() {

    override fun createIntent(context: Context, input: Input): Intent {
        val intent = Intent(context, WorkflowActivity::class.java)
        intent.putExtra(
            "workflowParameters",
            Json.encodeToString(ListSerializer(WorkflowArgs.serializer()), input.workflowArgs)
        )
        intent.putExtra(
            "mid",
            input.mid
        )
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): WorkflowResults {
        // A null intent, a missing extra or an empty string all fall through to
        // WorkflowResults.EMPTY. resultCode is not consulted.
        val resultString = intent?.getStringExtra("workflowResults") ?: ""
        if (resultString.isNotEmpty()) {
            // Json.decodeFromString throws a SerializationException on malformed JSON, so a bad
            // payload surfaces here rather than as EMPTY.
            return Json.decodeFromString(WorkflowResults.serializer(), resultString)
        }
        return WorkflowResults.EMPTY
    }

    data class Input(val mid: Int, val workflowArgs: List<WorkflowArgs>)
}
