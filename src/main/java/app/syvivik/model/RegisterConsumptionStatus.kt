/*
 * Holds a register's warning level together with optional consumption and flow-rate readings,
 * built from four threshold flags or as an empty status.
 */
package app.syvivik.model

import com.norvezo.syvivik.domain.validation.VisualSummary

data class RegisterConsumptionStatus(
    val visualSummary: VisualSummary,
    val consumption: Double?,
    val flowRate: Double?
) {
    companion object {
        fun build(
            isRedHigh: Boolean,
            isRedLow: Boolean,
            isAmberHigh: Boolean,
            isAmberLow: Boolean,
            consumption: Double?,
            flowRate: Double?
        ): RegisterConsumptionStatus {
            // Flags are checked in a fixed order: red high, then red low, then amber high, then
            // amber low. For example, if both isRedLow and isAmberHigh are true, the result is
            // RedLow.
            val summary = when {
                isRedHigh -> VisualSummary.RedHigh
                isRedLow -> VisualSummary.RedLow
                isAmberHigh -> VisualSummary.AmberHigh
                isAmberLow -> VisualSummary.AmberLow
                else -> VisualSummary.None
            }
            return RegisterConsumptionStatus(summary, consumption, flowRate)
        }

        /**
         * Status with no warning and no readings.
         */
        fun empty(): RegisterConsumptionStatus {
            return RegisterConsumptionStatus(VisualSummary.None, null, null)
        }
    }
}
