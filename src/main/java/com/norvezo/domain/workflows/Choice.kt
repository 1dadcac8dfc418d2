/*
 * Serializable workflow choice: an id and title, plus an optional flag, flag filter and nested
 * steps.
 */
package com.norvezo.domain.workflows

import kotlinx.serialization.Serializable

@Serializable
class Choice(
    val id: String,
    val title: String,
    val flag: String? = null,
    val flagFilter: List<FlagCheck>? = null,
    val steps: List<WorkflowStep>? = null
)
