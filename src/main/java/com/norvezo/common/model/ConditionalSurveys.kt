/*
 * Keeps survey rules in insertion order. The first rule that matches wins, and invalid builders
 * are not added.
 */
package com.norvezo.common.model

class ConditionalSurveys {
    private val conditionalSurveys = ArrayList<ConditionalSurvey>()

    val size: Int
        get() = conditionalSurveys.size

    fun findConditionalSurvey(consumption: Long?, index: String?): ConditionalSurvey? =
            conditionalSurveys.firstOrNull { it.matchesCondition(consumption, index ?: "")}

    fun insert(builder: ConditionalSurvey.Builder) =
            builder.createIfValid()?.let { conditionalSurveys.add(it) } ?: false
}
