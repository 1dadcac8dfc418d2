/*
 * Holds an ordered list of workflow step names plus display settings and resolves them against a
 * route. Steps are appended through addStep, then retrieveConfiguredSteps maps each one: it keeps
 * the step unless it is a reason-selection step whose tag no route trouble code carries, in which
 * case the misconfigured-comment step replaces it.
 */
package com.norvezo.common.workflows

import com.norvezo.common.model.RouteTroubleCodes
import com.norvezo.common.model.route.Route

class WorkflowDefinition {

    var titlePrefix = ""
    var titleIcon: Int? = null
    var isAvailableForWireless = true
    var workflowName: String? = null

    /**
     * Insertion order is the order retrieveConfiguredSteps returns, and duplicates are kept.
     */
    private val steps: MutableList<String> = mutableListOf()

    fun addStep(stepName: String) {
        steps.add(stepName)
    }

    fun retrieveConfiguredSteps(route: Route): List<String> {
        val allTroubleCodes: RouteTroubleCodes? = route.comments

        return steps.map { stepName ->

            val requestedTag = stepRequiresReaderToSelectTroubleCode(stepName)
            // A null route.comments also yields the misconfigured step for every reason step; for
            // example, select-backflow-reason with no code tagged backflow-reason becomes
            // enter-comment-misconfigured.
            if (requestedTag.isNotEmpty()) {

                // If there's no trouble code that matches the requested tag, then just return 'enter-comment-misconfigured' step
                allTroubleCodes?.let { troubleCodes ->
                    troubleCodes.asList().firstOrNull { it.tags.tagged(requestedTag) }
                }?.let { stepName } ?: enterCommentMisconfigured
            } else {
                stepName
            }
        }
    }

    /**
     * Steps missing from the map give an empty string, which the caller treats as needing no
     * trouble code.
     */
    private fun stepRequiresReaderToSelectTroubleCode(step: String) =
        reasonStepToCommentTag[step] ?: ""

    companion object {
        const val rolloverTag = "rollover-reason"
        const val zeroConsumptionTag = "zero-consumption-reason"
        const val backflowTag = "backflow-reason"
        const val highConsumptionTag = "high-consumption-reason"
        const val lowConsumptionTag = "low-consumption-reason"
        const val stepHighConsumptionReason = "select-high-cons-reason"
        const val stepLowConsumptionReason = "select-low-cons-reason"
        const val stepZeroConsumptionReason = "select-zero-cons-reason"
        const val stepBackflowReason = "select-backflow-reason"
        const val stepRolloverReason = "select-rollover-cons-reason"
        const val enterCommentMisconfigured = "enter-comment-misconfigured"

        val reasonStepToCommentTag = mapOf(
            stepHighConsumptionReason to highConsumptionTag,
            stepLowConsumptionReason to lowConsumptionTag,
            stepZeroConsumptionReason to zeroConsumptionTag,
            stepBackflowReason to backflowTag,
            stepRolloverReason to rolloverTag
        )
    }
}
