/*
 * Pairs a serializable list of workflow results with an attributes string, and offers one shared
 * empty instance.
 */
package com.norvezo.domain.workflows

import kotlinx.serialization.Serializable

@Serializable data class WorkflowResults(val results: List<WorkflowResult>, val attributes: String) {
    fun isNotEmpty() = results.isNotEmpty()
    companion object {
        val EMPTY = WorkflowResults(emptyList(), "")
    }
}
