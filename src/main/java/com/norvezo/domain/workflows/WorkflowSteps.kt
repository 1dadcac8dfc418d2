/*
 * Holds an ordered list of workflow steps, decoded from a JSON array of polymorphic step objects
 * or collected one at a time through Builder.
 */
package com.norvezo.domain.workflows

import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
class WorkflowSteps(val steps: List<WorkflowStep>) {
    fun isNotEmpty() = steps.isNotEmpty()

    companion object { fun fromString(serializedSteps: String) =
        WorkflowStepSerializationConfig.workflowStepJson.decodeFromString(
            ListSerializer(PolymorphicSerializer(WorkflowStep::class)),
            serializedSteps
        ).let { WorkflowSteps(it) }
    }

    /**
     * Steps are appended to the list passed in, so its owner sees them; build copies that list, so
     * later additions leave built instances unchanged.
     */
    class Builder(private val steps: MutableList<WorkflowStep>) {
        fun addStep(step: WorkflowStep) { steps += step }
        fun build() = WorkflowSteps(steps.toList())
    }
}
