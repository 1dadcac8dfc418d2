/*
 * Pairs a VisualSummary with optional consumption and flow-rate values. build picks the summary
 * from four threshold flags and passes the numbers through unchanged, while empty gives
 * VisualSummary.None with no numbers.
 */
package com.norvezo.syvivik.domain.formdata

import com.norvezo.syvivik.domain.validation.VisualSummary

/**
 * Visual status of register consumption.
 */
data class RegisterConsumptionStatus(
    val visualSummary: VisualSummary,
    val consumption: Double?,
    val flowRate: Double?
) {
    companion object {
        fun empty(): RegisterConsumptionStatus = RegisterConsumptionStatus(
            visualSummary = VisualSummary.None,
            consumption = null,
            flowRate = null
        )

        fun build(
            isHighRed: Boolean,
            isLowRed: Boolean,
            isHighAmber: Boolean,
            isLowAmber: Boolean,
            consumption: Double?,
            flowRate: Double?
        ): RegisterConsumptionStatus {
            // The first true flag wins, red before amber and high before low: with isHighRed
            // false, isLowRed true and isHighAmber true, the result is RedLow.
            val summary = when {
                isHighRed -> VisualSummary.RedHigh
                isLowRed -> VisualSummary.RedLow
                isHighAmber -> VisualSummary.AmberHigh
                isLowAmber -> VisualSummary.AmberLow
                else -> VisualSummary.None
            }
            return RegisterConsumptionStatus(
                visualSummary = summary,
                consumption = consumption,
                flowRate = flowRate
            )
        }
    }
}
