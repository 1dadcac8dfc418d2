/*
 * Describes the per-register values FlowDeviationController reads: expectations, historic flow
 * data and deviation settings, the meter format decorator, and the previous read. Two factories
 * build contexts. The first wraps a meter's extended data in ManualIndexContext and falls back to
 * the most recent non-skip historical read when the previous read is incomplete. The second builds
 * an anonymous context for a single register from optional ExtRegisterData, where negative values
 * mean a setting is absent.
 */
package com.norvezo.common.bravarix

import app.db.FenroFenEntity
import com.norvezo.common.flow.PhotoRequirement
import com.norvezo.common.model.ExtendedRegisters
import com.norvezo.common.model.Meter
import com.norvezo.common.model.route.DateTimeIndexes
import com.norvezo.common.utils.meterformat.MeterFormatDecorator
import org.joda.time.DateTime
import org.joda.time.Duration

interface IIndexContext {
    /* Generic things */
    val id: Int
    /**
     * The controller validates only contexts where this is true; all others get a not-applicable
     * result.
     */
    val isConsumption: Boolean

    /* Expected value validation */
    val expectedFlowRates: Pair<Double, Double>?
    val expectedIndexlBounds: Pair<IndexAsLong, IndexAsLong>?
    val expectedConsumptionBounds: Pair<Long, Long>?

    /* Historic Validation */
    val dateTimeIndexes: DateTimeIndexes
    /**
     * Historic checks run only when both amber and red multipliers are non-null.
     */
    val amberMultiplier : Double?
    val redMultiplier : Double?
    val rangeDuration : Duration?

    /* Manual Index */
    val photoRequirement: PhotoRequirement
    /**
     * When null, consumption falls back to a plain index difference and no rollover is flagged.
     */
    val meterFormatDecorator: MeterFormatDecorator?

    /* These are duplicated between general register and others */
    val previousReadIndexL : IndexAsLong?
    val previousReadTime: DateTime?

    val forceOriginalHistoricValidation : Boolean
    /**
     * Takes precedence over useMedianAbsoluteDeviation when both are true.
     */
    val useStandardDeviation: Boolean
    val useMedianAbsoluteDeviation : Boolean

    /**
     * The register-level context built below always returns null.
     */
    fun findConditionalSurvey(consumption: Long?, index: String): String?

    companion object {
        fun buildForManualIndex(meter: Meter): IIndexContext {
            val extendedMeterData = meter.extendedMeterData;
            var previousReadIndexL : IndexAsLong? = meter.extendedMeterData.previousReadIndexL
            var previousReadTime: DateTime? = meter.extendedMeterData.previousReadTime
            // Both values are replaced together, so a known time with a null index is overwritten
            // by the latest read's time as well; if no such read exists, the nulls stay.
            if (previousReadTime == null || previousReadIndexL == null) {
                val latestRead = meter.historicalReads.mostRecentNonSkipRead
                if (latestRead != null) {
                    previousReadIndexL = latestRead.indexL
                    previousReadTime = latestRead.readDate
                }
            }

            return ManualIndexContext(
                meter.route, extendedMeterData, meter, PhotoRequirement.getPhotoRequirement(meter, false),
                meter.route.meterFormats.getDecoratorById(meter.mfid),
                previousReadIndexL, previousReadTime,
                Pair(meter.expectedFlowRate.lowFlowRate, meter.expectedFlowRate.highFlowRate),
                Pair(extendedMeterData.lowFlowLimitL, extendedMeterData.highFlowLimitL),
                extendedMeterData.lowConsumptionLimitL, extendedMeterData.highConsumptionLimitL
            );

        }

        fun buildForManualIndex(meter: Meter, register: FenroFenEntity, data: ExtendedRegisters.ExtRegisterData?, photoRequirement: PhotoRequirement): IIndexContext {

            val prevIndexl = data?.previousReadIndexl
            val prevReadTime = data?.previousReadTime
            val route = meter.route
            val meterFormats = route.meterFormats
            val decorator = meterFormats.getDecoratorById(register.mfid)


            return object : IIndexContext {
                override val id: Int = register.registerid.toInt()
                override val isConsumption: Boolean = register.consumption;
                // Both limits must be non-negative; for example, min 0.0 and max 2.5 give
                // Pair(0.0, 2.5), while min -1.0 gives null and the flow-rate check is skipped.
                override val expectedFlowRates: Pair<Double, Double>? = if (data != null && data.minFlowRate >= 0 && data.maxFlowRate >= 0) Pair(data.minFlowRate, data.maxFlowRate) else null;
                // Stored as (lo, hi) to match the destructuring in the controller; a negative
                // value on either side disables the index-bounds check.
                override val expectedIndexlBounds: Pair<Long, Long>? = if (data != null && data.hiCheckL >= 0 && data.loCheckL >= 0) Pair(data.loCheckL, data.hiCheckL) else null;
                // The pair exists only when both consumption limits are non-null.
                override val expectedConsumptionBounds: Pair<Long, Long>? = data?.lowConsumptionL?.let { lowConsumptionL -> data.highConsumptionL?.let { highConsumptionL -> Pair(lowConsumptionL, highConsumptionL) } }
                // Without register data an empty series is used instead of null, since the
                // controller reads this value unconditionally.
                override val dateTimeIndexes = data?.sortedFlows ?: DateTimeIndexes.empty()
                override val amberMultiplier: Double? = data?.amberDeviation
                override val redMultiplier: Double? = data?.redDeviation
                override val rangeDuration: Duration? = meter.rangeDuration
                override val forceOriginalHistoricValidation = route.forceOriginalHistoricFlowValidation
                override val useStandardDeviation = route.useStandardDeviation
                override val useMedianAbsoluteDeviation = route.useMedianDeviation
                override val photoRequirement = photoRequirement
                override val meterFormatDecorator: MeterFormatDecorator? = decorator
                // A negative stored previous index is treated as missing.
                override val previousReadIndexL = if (prevIndexl != null && prevIndexl >= 0) prevIndexl else null
                override val previousReadTime: DateTime? = prevReadTime


                override fun findConditionalSurvey(consumption: Long?, index: String): String? {
                    return null
                }
            }
        }
    }
}
