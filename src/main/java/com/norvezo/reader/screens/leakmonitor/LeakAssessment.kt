/*
 * Turns a series of leak-monitor readings into a serializable verdict made of flow statistics, a
 * localized message and a status. The list overload of assess gathers the per-minute flows and
 * meter indexes, guesses a pulse weight from the indexes and measures the time between the first
 * and last indexed readings. It then passes these numbers to the second assess, which picks the
 * message text and the status. A list with no flow values goes straight to empty instead.
 */
package com.norvezo.reader.screens.leakmonitor

import android.content.Context
import com.norvezo.common.utils.UnitConversions.litrePerMinute
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.StringUtils2
import kotlinx.serialization.Serializable
import org.joda.time.Seconds

/**
 * The min, max and average fields are per-minute flows, assessment holds the full message text,
 * and status can be Indeterminated even when that text also reports a leak state.
 */
@Serializable
data class LeakAssessment(
    val durationSec: Int,
    val flowCount: Int,
    val minFlowPerMin: Double,
    val maxFlowPerMin: Double,
    val avgFlowPerMin: Double,

    val assessment: String,
    val status: LeakAssessmentStatus,
) {

    internal companion object {

        fun assess(
            context: Context,
            list: List<LeakMonitorLine>,
        ): LeakAssessment {

            // Readings without a flow value are dropped here, so flowCount counts only readings
            // that carry a flow.
            val listFlow = list.mapNotNull {
                it.flowPerMin
            }

            if (listFlow.isEmpty()) {
                return empty(context)
            }

            val flowCount = listFlow.size

            val avgFlowPerMin = listFlow.average()
            val indexes = list.mapNotNull {
                it.index
            }
            // For example, indexes that are all multiples of 100 but not of 1000 give a weight of
            // 100, and each flow is then divided by 100 to get the per-pulse min and max.
            val indexWeight = guessPulseWeight(indexes)

            val litresFlow = list.mapNotNull {
                it.flowPerMin?.div(indexWeight)
            }

            // The duration spans only readings that carry an index, even if some flow readings
            // fall outside that span.
            val start = list.first { it.index != null }.time
            val end = list.last { it.index != null }.time
            val durationSec = Seconds.secondsBetween(start, end).seconds

            return assess(
                context = context,
                durationSec = durationSec,
                flowCount = flowCount,
                minFlowPerMin = listFlow.min(),
                maxFlowPerMin = listFlow.max(),
                avgFlowPerMin = avgFlowPerMin,
                pulseWeight = indexWeight,
                minFlowPerPulse = litresFlow.min(),
                maxFlowPerPulse = litresFlow.max(),
            )

        }

        fun assess(
            context: Context,
            durationSec: Int,
            flowCount: Int,
            minFlowPerMin: Double,
            maxFlowPerMin: Double,
            avgFlowPerMin: Double,
            pulseWeight: Int,
            minFlowPerPulse: Double,
            maxFlowPerPulse: Double,
        ): LeakAssessment {

            val resources = context.resources

            val builder1 = StringBuilder(256)

            val durationFormatted = StringUtils2.minutesAndSeconds(resources, durationSec)
            val indeterminated: Boolean

            // Fewer than three flow values always gives Indeterminated, whatever the duration.
            if (flowCount < 3) {
                indeterminated = true
                val string = StringUtils2.getString(resources, R.string.leak_monitor_message_no_flow)
                builder1.append(string)

            } else if (durationSec >= 240) { // 4 minutes
                indeterminated = false
                val string = StringUtils2.getString(resources, R.string.leak_monitor_message_insufficient_data, durationFormatted)
                builder1.append(string)
            } else {
                indeterminated = true
                val string = StringUtils2.getString(resources, R.string.leak_monitor_message_insufficient_data_short_time, durationFormatted)
                builder1.append(string)
            }
            builder1.append("\n")

            val stateStatus: LeakAssessmentStatus

            // These checks run in order, so any nonzero maximum skips NoLeak.
            if (maxFlowPerMin == 0.0) {
                stateStatus = LeakAssessmentStatus.NoLeak // no problem
                val string = StringUtils2.getString(resources, R.string.leak_monitor_message_no_leak)
                builder1.append(string)
            } else if (minFlowPerMin == 0.0 && maxFlowPerMin <= pulseWeight * 2) {
                // Possible Leak - 0 flow and got max 2 pulses/min
                stateStatus = LeakAssessmentStatus.PossibleLeak
                val string = StringUtils2.getString(resources, R.string.leak_monitor_message_possible_leak1, litrePerMinute(context, avgFlowPerMin))
                builder1.append(string)
            } else {
                // if flow varies less than 10%
                val max10percent = (10 + 100.0) * (minFlowPerPulse + 2) / 100.0
                // The threshold is 110% of the per-pulse minimum plus 2: a minimum of 8 gives 11,
                // so a maximum of 11 is PossibleLeak and 12 is Fluctuating.
                if (maxFlowPerPulse <= max10percent) {
                    stateStatus = LeakAssessmentStatus.PossibleLeak
                    val string = StringUtils2.getString(resources, R.string.leak_monitor_message_possible_leak, litrePerMinute(context, avgFlowPerMin))
                    builder1.append(string)
                } else {
                    stateStatus = LeakAssessmentStatus.Fluctuating
                    val string = StringUtils2.getString(resources, R.string.leak_monitor_message_fluctuating_flow)
                    builder1.append(string)
                }
            }
            val assessment = builder1.toString()
            // The message keeps both of its lines even when the status is forced to
            // Indeterminated.
            return LeakAssessment(
                durationSec = durationSec,
                flowCount = flowCount,
                minFlowPerMin = minFlowPerMin,
                maxFlowPerMin = maxFlowPerMin,
                avgFlowPerMin = avgFlowPerMin,
                assessment = assessment,
                status = if (indeterminated) {
                    LeakAssessmentStatus.Indeterminated
                } else {
                    stateStatus
                },
            )
        }

        /**
         * Returns the largest of 1000, 100 and 10 that divides every index, otherwise 1; for
         * example, [12000, 12500] gives 100, and an empty list gives 1.
         */
        fun guessPulseWeight(
            list: List<Long>,
        ): Int {
            if (list.firstOrNull() == null) {
                return 1
            }
            if (list.all { (it % 1_000) == 0L }) {
                return 1000
            }
            if (list.all { (it % 100) == 0L }) {
                return 100
            }
            if (list.all { (it % 10) == 0L }) {
                return 10
            }
            return 1
        }


        /**
         * NaN statistics mark the absence of data rather than a zero flow.
         */
        fun empty(context: Context): LeakAssessment {
            return LeakAssessment(
                durationSec = 0,
                flowCount = 0,
                minFlowPerMin = Double.NaN,
                maxFlowPerMin = Double.NaN,
                avgFlowPerMin = Double.NaN,
                assessment = StringUtils2.getString(context.resources, R.string.leak_monitor_message_no_flow),
                status = LeakAssessmentStatus.Indeterminated,
            )
        }

    }


    /**
     * Indeterminated comes only from the flow-count and duration rules and overrides the other
     * three statuses.
     */
    enum class LeakAssessmentStatus {
        Indeterminated,
        NoLeak,
        PossibleLeak,
        Fluctuating,
        ;
    }
}
