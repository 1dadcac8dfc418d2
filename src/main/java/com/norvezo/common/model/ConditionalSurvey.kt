/*
 * Holds one survey rule. The rule applies when a read consumption satisfies a threshold
 * comparison, or failing that, when an index string matches a regex. The Builder accepts raw
 * strings, parses them, and yields an instance only when the survey type and condition fields are
 * consistent, otherwise null.
 */
package com.norvezo.common.model

data class ConditionalSurvey(
        val surveyType: String,
        val isForceComplete: Boolean,
        private val conditionConsumption: Long?,
        private val operator: String?,
        private val regex: Regex?) {

    companion object {
        const val equal = "EQ"

        const val greaterEqual = "GTE"

        const val greaterThan = "GT"

        const val lessThan = "LT"

        const val lessThanEqual = "LTE"
    }

    /**
     * The comparison counts only when both consumptions are non-null and the operator is known.
     * Example: threshold 50 with GT matches a read of 60. A read of 50 fails the comparison and
     * falls through to the regex, and a null regex gives false.
     */
    fun matchesCondition(readConsumption: Long?, index: String): Boolean {
        // Check if consumption and operator exists and then check condition
        var applicable = conditionConsumption != null && readConsumption != null && when (operator) {
            equal -> readConsumption == conditionConsumption
            greaterThan -> readConsumption > conditionConsumption
            greaterEqual -> readConsumption >= conditionConsumption
            lessThan -> readConsumption < conditionConsumption
            lessThanEqual -> readConsumption <= conditionConsumption
            else -> false
        }

        // Otherwise fall back to matching the index against the regex
        if (!applicable) {
            applicable = regex?.matches(index) ?: false
        }

        return applicable
    }

    class Builder {
        var surveyType: String? = null
        var consumption: String? = null
        var regex: String? = null
        var operator: String? = null
        var forceComplete: String? = null

        /**
         * A non-numeric consumption becomes null. forceComplete is true only for the exact string
         * "true". A pattern that does not compile is caught and becomes null. An unknown operator
         * becomes null.
         */
        fun createIfValid(): ConditionalSurvey? {
            val surveyTypeResult = surveyType?.takeIf { it.isNotBlank() }
            val consumptionResult = consumption?.toLongOrNull()
            val isForceComplete = forceComplete?.toBooleanStrictOrNull() ?: false
            val serialRegexResult = runCatching { regex?.let { Regex(it) } }.getOrNull()
            val operatorResult = when (operator) {
                equal, greaterThan, greaterEqual, lessThan, lessThanEqual -> operator
                else -> null
            }

            // Check the main survey type is valid
            if (surveyTypeResult == null) {
                return null
            }

            // Ensure we have at least one condition
            if (consumptionResult == null && serialRegexResult == null) {
                return null
            }

            // Check we either have operator and condition or neither
            if ((consumptionResult == null) != (operatorResult == null)) {
                return null
            }

            return ConditionalSurvey(
                    surveyType = surveyTypeResult,
                    isForceComplete = isForceComplete,
                    conditionConsumption = consumptionResult,
                    operator = operatorResult,
                    regex = serialRegexResult)
        }
    }
}
