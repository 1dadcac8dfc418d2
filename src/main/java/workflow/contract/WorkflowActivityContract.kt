/*
 * Starts WorkflowActivity with an integer mid and a list of workflow arguments, which travel as
 * one JSON string extra, and decodes the activity's JSON result extra back into WorkflowResults.
 */
package workflow.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.norvezo.domain.workflows.WorkflowArgs
import com.norvezo.domain.workflows.WorkflowResults
import com.norvezo.workflow.activity.WorkflowActivity
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

private const val WORKFLOW_ARG_KEY = "workflowParameters"
private const val MID_ARG_KEY = "mid"
private const val WORKFLOW_RESULTS_KEY = "workflowResults"

class WorkflowActivityContract : ActivityResultContract<WorkflowActivityContract.Input, WorkflowResults>() {
    data class Input(val mid: Int, val workflowArgs: List<WorkflowArgs>)

    override fun createIntent(context: Context, input: Input) =
        Intent(context, WorkflowActivity::class.java).apply {
            /**
             * The whole list goes into one string extra, encoded with an explicit
             * list-of-WorkflowArgs serializer.
             */
            putExtra(
                WORKFLOW_ARG_KEY, Json.encodeToString(
                    ListSerializer(WorkflowArgs.serializer()), input.workflowArgs
                )
            )
            putExtra(MID_ARG_KEY, input.mid)
        }

    override fun parseResult(resultCode: Int, intent: Intent?): WorkflowResults {
        // A null intent or a missing extra becomes an empty string, so the result falls back to
        // WorkflowResults.EMPTY; resultCode is never checked.
        val resultValue = intent?.getStringExtra(WORKFLOW_RESULTS_KEY) ?: ""
        return if (resultValue.isNotEmpty())
            Json.decodeFromString(WorkflowResults.serializer(), resultValue)
        else WorkflowResults.EMPTY
    }
}
