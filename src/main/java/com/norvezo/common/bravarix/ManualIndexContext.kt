package com.norvezo.common.bravarix

import com.norvezo.common.flow.PhotoRequirement
import com.norvezo.common.model.ExtendedMeterData
import com.norvezo.common.model.Meter
import com.norvezo.common.model.route.DateTimeIndexes
import com.norvezo.common.model.route.Route
import com.norvezo.common.utils.meterformat.MeterFormatDecorator
import org.joda.time.DateTime
import org.joda.time.Duration

/**
 * The context of a meter's main register (see [IIndexContext.buildForManualIndex]): limits, history
 * and conditional surveys from the meter's extended data, the historic-check switches from the route.
 * Unset values (-1 flow rates, -1 index limits, null consumption limits) give null, which switches
 * the matching check off.
 */
class ManualIndexContext(
    route: Route,
    private val extendedMeterData: ExtendedMeterData,
    meter: Meter,
    override val photoRequirement: PhotoRequirement,
    override val meterFormatDecorator: MeterFormatDecorator?,
    override val previousReadIndexL: IndexAsLong?,
    override val previousReadTime: DateTime?,
    flowRates: Pair<Double, Double>,
    indexlBounds: Pair<IndexAsLong, IndexAsLong>,
    lowConsumptionLimitL: Long?,
    highConsumptionLimitL: Long?,
) : IIndexContext {
    /** The main register's id, as the read form marks it. */
    override val id: Int = Int.MIN_VALUE
    override val isConsumption: Boolean = extendedMeterData.isConsumption
    override val expectedFlowRates: Pair<Double, Double>? =
        flowRates.takeIf { it.first >= 0 && it.second >= 0 }
    override val expectedIndexlBounds: Pair<IndexAsLong, IndexAsLong>? =
        indexlBounds.takeIf { extendedMeterData.hasHighLowFlowLimits() }
    override val expectedConsumptionBounds: Pair<Long, Long>? =
        if (lowConsumptionLimitL != null && highConsumptionLimitL != null) Pair(lowConsumptionLimitL, highConsumptionLimitL) else null
    override val dateTimeIndexes: DateTimeIndexes = extendedMeterData.mainRegisterDateTimeIndexes ?: DateTimeIndexes.empty()
    override val amberMultiplier: Double? = extendedMeterData.amberDeviation
    override val redMultiplier: Double? = extendedMeterData.redDeviation
    override val rangeDuration: Duration? = meter.rangeDuration
    override val forceOriginalHistoricValidation = route.forceOriginalHistoricFlowValidation
    override val useStandardDeviation = route.useStandardDeviation
    override val useMedianAbsoluteDeviation = route.useMedianDeviation

    override fun findConditionalSurvey(consumption: Long?, index: String): String? =
        extendedMeterData.findConditionalSurvey(consumption, index)?.surveyType
}
