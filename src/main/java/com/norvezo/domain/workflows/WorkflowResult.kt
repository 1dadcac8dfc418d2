/*
 * Serializable result of a workflow run: per-step results for one entity, with id serialized as
 * workflowId.
 */
package com.norvezo.domain.workflows

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class WorkflowResult(
    @SerialName("workflowId") val id: Int,
    val entityKey: String,
    val entityValue: Int,
    val stepResults: List<StepResult>,
    val workflowProperties: WorkflowProperties
)
