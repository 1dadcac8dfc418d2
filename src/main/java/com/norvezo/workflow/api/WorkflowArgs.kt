/*
 * Holds the serializable arguments for running one workflow against one entity. The companion
 * object holds two sentinel instances for absent and not-applicable arguments, and isMissing and
 * isNotApplicable test an instance against them.
 */
package com.norvezo.workflow.api

import com.norvezo.domain.workflows.StepResult
import com.norvezo.domain.workflows.WorkflowProperties
import com.norvezo.domain.workflows.WorkflowSteps
import kotlinx.serialization.Serializable

@Serializable
data class WorkflowArgs(
    val workflowId: Int,
    val entityKey: String,
    val entityValue: Int,
    val workflowTitle: String,
    val entityTitle: String,
    val workflowSteps: WorkflowSteps = WorkflowSteps(listOf()),
    val workflowProperties: WorkflowProperties,
    val order: Int,
    val existingData: List<StepResult>?,
    val workflowSubtitle: String = ""
) {
    /**
     * Only workflowId is compared, so any instance whose workflowId is Int.MIN_VALUE counts as
     * missing whatever its other fields hold.
     */
    fun isMissing() = workflowId == missing.workflowId
    fun isNotApplicable() = workflowId == notApplicable.workflowId

    companion object {
        val missing = WorkflowArgs(Int.MIN_VALUE,
                                        "",
                                        Int.MIN_VALUE,
                                        "",
                                        "",
                                        WorkflowSteps(listOf()),
                                        WorkflowProperties.None,
                                        Int.MIN_VALUE,
                                        listOf(),
                                        "" )

        /**
         * -Int.MAX_VALUE is -2147483647, one above Int.MIN_VALUE. The two sentinels therefore have
         * distinct ids, and no instance matches both isMissing and isNotApplicable.
         */
        val notApplicable = WorkflowArgs(-Int.MAX_VALUE,
                        "",
            -Int.MAX_VALUE,
                        "",
                                        "",
                                        WorkflowSteps(listOf()),
                                        WorkflowProperties.None,
            -Int.MAX_VALUE,
                                        listOf(),
                                        "" )
    }
}
