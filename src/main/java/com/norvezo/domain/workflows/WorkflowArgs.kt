/*
 * Holds the serializable arguments for one workflow applied to an entity, plus its sort order and
 * two sentinel instances. Sorting goes by order, then subOrder, entityKey and entityValue. Both
 * sentinels have order values near Int.MIN_VALUE, so they sort before any instance with a higher
 * order.
 */
package com.norvezo.domain.workflows

import kotlinx.serialization.Serializable
import kotlin.comparisons.compareBy

@Serializable
data class WorkflowArgs(
    val workflowId: Int,
    val entityKey: String,
    val entityValue: Int,
    val workflowTitle: String,
    val entityTitle: String,
    val workflowSteps: WorkflowSteps = WorkflowSteps(emptyList()),
    val workflowProperties: WorkflowProperties,
    val order: Int,
    val subOrder: Int = 0,
    val existingData: List<StepResult>?,
    val workflowSubtitle: String = "",
) : Comparable<WorkflowArgs> {
    /**
     * Delegates to comparator, which ignores workflowId, titles and steps, so two instances that
     * differ only in those fields compare as 0.
     */
    override fun compareTo(other: WorkflowArgs): Int = comparator.compare(this, other)

    /**
     * Only workflowId is checked, so any instance with workflowId Int.MIN_VALUE counts as missing,
     * whatever its other fields hold.
     */
    fun isMissing() = this.workflowId == missing.workflowId
    fun isNotApplicable() = this.workflowId == notApplicable.workflowId

    companion object {
        /**
         * Example: order 1 with subOrder 0 precedes order 1 with subOrder 2. When both match,
         * entityKey "b" precedes "c".
         */
        val comparator: Comparator<WorkflowArgs> =
            compareBy<WorkflowArgs> { it.order }
                .thenBy { it.subOrder }
                .thenBy { it.entityKey }
                .thenBy { it.entityValue }

        // Sentinel value for a missing workflow, identified by its workflowId.
        val missing = WorkflowArgs(
            workflowId = Int.MIN_VALUE,
            entityKey = "",
            entityValue = Int.MIN_VALUE,
            workflowTitle = "",
            entityTitle = "",
            workflowSteps = WorkflowSteps(emptyList()),
            workflowProperties = WorkflowProperties.None,
            order = Int.MIN_VALUE,
            subOrder = 0,
            existingData = emptyList(),
            workflowSubtitle = "",
        )

        // Sentinel value for a workflow that does not apply, identified by its workflowId.
        val notApplicable = WorkflowArgs(
            workflowId = (Int.MIN_VALUE + 1),
            entityKey = "",
            entityValue = Int.MIN_VALUE + 1,
            workflowTitle = "",
            entityTitle = "",
            workflowSteps = WorkflowSteps(emptyList()),
            workflowProperties = WorkflowProperties.None,
            order = (Int.MIN_VALUE + 1),
            subOrder = 0,
            existingData = emptyList(),
            workflowSubtitle = "",
        )
    }
}
