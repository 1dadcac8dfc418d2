/*
 * Keeps a count for each flag name, raised and lowered while the workflow runs, and decides
 * whether a step's or choice's flag filter passes. A flag counts as set only while its count is
 * above zero, and null or blank names never change any count.
 */
package com.norvezo.domain.workflows

import kotlin.ranges.coerceAtLeast

class WorkflowTaskFlags : IFlagQuery {
    private val flags = hashMapOf<String, Int>()

    /**
     * Every check must pass. A blank flag always matches, and not == true inverts the result, so a
     * count of 0 with not == true passes.
     */
    private fun allFlagChecksEvaluateAsTrue(flagFilter: List<FlagCheck>) =
        flagFilter.all { filter ->
            val isFlagMatches = { filter.flag.isBlank() || (flags[filter.flag] ?: 0) > 0 }
            (filter.not == true).xor(isFlagMatches())
        }

    fun decrementFlag(flag: String?) {
        if (flag.isNullOrBlank()) return
        // counts never drop below zero
        val decrementCount = { _: String, count: Int? -> ((count ?: 0) - 1).coerceAtLeast(0) }
        flags.compute(flag, decrementCount)
    }

    /**
     * A missing filter always passes.
     */
    override fun evaluateChoiceFlagFilter(choice: Choice) = choice.flagFilter?.let { allFlagChecksEvaluateAsTrue(it) } ?: true

    override fun evaluateStepFlagFilter(step: WorkflowStep) = step.flagFilter?.let { allFlagChecksEvaluateAsTrue(it) }  ?: true

    fun incrementFlag(flag: String?) {
        if (flag.isNullOrBlank()) return
        val incrementCount = { _: String, count: Int? -> (count ?: 0) + 1 }
        flags.compute(flag, incrementCount)
    }

    fun reportContents() =
        flags.toList().joinToString()
}
