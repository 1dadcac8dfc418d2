/*
 * Collects the string keys that name workflow-level fields and per-step properties, so every use
 * of a key shares one spelling.
 */
package com.norvezo.domain.workflows

object WorkflowConstants {
    const val workflowSteps = "steps"
    const val workflowParameters = "workflowParameters"
    const val workflowResults = "workflowResults"
    const val stepType = "stepType"

    // properties
    const val choices = "choices"
    const val value = "value"
    const val title = "title"
    const val min = "min"
    const val max = "max"
    const val decimal = "decimal"
    const val id = "id"
    const val flagFilter = "flagFilter"
    const val flag = "flag"
    const val matchesProperty = "matchesProperty"
    const val matchesGroup = "matchesGroup"
    const val regex = "regex"
    const val singleLine = "singleLine"
    const val optional = "optional"

    /**
     * This holds the same string as workflowSteps, so both constants name the same key.
     */
    const val steps = "steps"
}
