/*
 * Holds a serializable workflow (trigger, optional title and order, manual-reads flag, and a list
 * of polymorphic steps stored under the JSON name workflowSteps), plus a mutable Builder for
 * assembling it.
 */
package com.norvezo.network.domain

import com.norvezo.domain.workflows.WorkflowStep
import com.norvezo.domain.workflows.WorkflowStepSerializationConfig
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
class NetworkWorkflow(
    val workflowTitle: String? = null,
    val trigger: String,
    val order: Int? = null,
    val onlyManualReads: Boolean = false,
    @SerialName("workflowSteps") private val steps: List<WorkflowStep>,
) {

    fun printSteps(): String {
        val json = WorkflowStepSerializationConfig.workflowStepJson
        // Encodes each step with a polymorphic serializer, so the output records each step's
        // concrete subtype.
        return json.encodeToString(
            ListSerializer(PolymorphicSerializer(WorkflowStep::class)),
            steps
        )
    }

    /**
     * The order field defaults to -1, not null, so built workflows always carry an order.
     */
    class Builder(
        var workflowTitle: String? = null,
        var trigger: String = "",
        var steps: List<WorkflowStep> = emptyList(),
        var order: Int = -1,
        var onlyManualReads: Boolean = false,
    ) {
        fun build() = NetworkWorkflow(
            workflowTitle = workflowTitle,
            trigger = trigger,
            order = order,
            onlyManualReads = onlyManualReads,
            steps = steps
        )
    }
}
