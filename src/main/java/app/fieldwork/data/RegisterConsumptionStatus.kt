/*
 * Combines four threshold flags into one VisualSummary and keeps the consumption and flow rate
 * values next to it.
 */
package app.fieldwork.data

import com.norvezo.syvivik.domain.validation.VisualSummary

data class RegisterConsumptionStatus(
    val visualSummary: VisualSummary,
    val consumption: Double?,
    val flowRate: Double?,
) {
    companion object {
        fun build(
            isRedHigh: Boolean,
            isRedLow: Boolean,
            isAmberHigh: Boolean,
            isAmberLow: Boolean,
            consumption: Double?,
            flowRate: Double?,
        ): RegisterConsumptionStatus {
            // The first true flag wins, so red beats amber and high beats low. With isRedLow and
            // isAmberHigh both true, the result is RedLow.
            val visualSummary = when {
                isRedHigh -> VisualSummary.RedHigh
                isRedLow -> VisualSummary.RedLow
                isAmberHigh -> VisualSummary.AmberHigh
                isAmberLow -> VisualSummary.AmberLow
                else -> VisualSummary.None
            }
            return RegisterConsumptionStatus(
                visualSummary = visualSummary,
                consumption = consumption,
                flowRate = flowRate,
            )
        }

        /**
         * Passing all flags as false gives VisualSummary.None, and both numbers are null.
         */
        fun empty(): RegisterConsumptionStatus =
            build(false, false, false, false, null, null)

    }
}
