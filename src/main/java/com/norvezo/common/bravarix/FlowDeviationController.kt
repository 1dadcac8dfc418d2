/*
 * Classifies a newly entered meter index against what its IIndexContext expects and returns an
 * IndexFlowResult. The text entry point parses the input and hands off to the long overload. That
 * overload reads all context values once, then picks exactly one check in fixed priority: expected
 * flow rates, consumption bounds, index bounds, the forced original historic calculation, the
 * configurable historic calculation, and finally a no-information result. Every check computes
 * consumption through one shared provider tied to the context's meter format decorator. Whatever
 * result is chosen is then flagged as rolled over when the decorator reports a rollover.
 */
package com.norvezo.common.bravarix

import com.norvezo.common.flow.IDiv1E3ConsumptionProvider
import com.norvezo.common.flow.IndexFlowResult
import com.norvezo.common.flow.IndexFlowResult.DescriptiveStatistic
import com.norvezo.common.utils.IndexUtils
import org.joda.time.DateTime
import org.slf4j.LoggerFactory

/**
 * A null context is accepted, and every call on such an instance returns a not-applicable result.
 */
class FlowDeviationController(private val indexContext: IIndexContext?) {

    // Falls back to a plain difference when no meter format decorator is known
    private val consumptionProvider = IDiv1E3ConsumptionProvider { index1, index2 ->
        this.indexContext?.meterFormatDecorator?.calculateConsumption(index1, index2) ?: (index1 - index2)
    }

    @JvmOverloads
    fun calculateDeviationForIndex(indexText: String?, now: DateTime = DateTime.now(), calculateDescriptions: Boolean = false): IndexFlowResult {
        // Both overloads share one validation path; this one only turns decimal text into the long
        // index form through IndexUtils.
        val index = IndexUtils.getIndex(IndexUtils.parseIndexFromDecimalInput(indexText))
        return calculateDeviationForIndex(index, now, calculateDescriptions)
    }

    @JvmOverloads
    fun calculateDeviationForIndex(indexL: IndexAsLong, now: DateTime = DateTime.now(), calculateDescriptions: Boolean = false): IndexFlowResult {
        // Returning here before any field is read lets the smart cast treat indexContext as
        // non-null in the rest of the method.
        indexContext ?: return IndexFlowResult.notApplicable()

        val previousReadTime = indexContext.previousReadTime;
        val previousReadIndexL = indexContext.previousReadIndexL;
        val expectedFlowRates = indexContext.expectedFlowRates
        val expectedIndexlBounds = indexContext.expectedIndexlBounds
        val expectedConsumptionBounds = indexContext.expectedConsumptionBounds
        val rangeDuration = indexContext.rangeDuration
        // Daily flows for the span ending at now are built eagerly, even when a non-historic check
        // ends up chosen; each pair of points becomes a daily rate in meter units via the shared
        // consumption provider.
        val dailyFlowsFromRange = indexContext.dateTimeIndexes.acquireSortedFlowsFromSpan(now, rangeDuration) { vNow, indexNow, vBefore, indexBefore ->
            IndexFlowResult.dailyFlowRateInMeterUnit(vNow, indexNow, vBefore, indexBefore, consumptionProvider)
        }
        val amberDeviation = indexContext.amberMultiplier
        val redDeviation = indexContext.redMultiplier

        val flowResult =
            if (IndexFlowResult.readTimesSanityChecksFail(previousReadTime, now)) {
                log.warn("""Unable to continue validating the previous and current read for this meter mid: 
                    |${indexContext.id} with previous and current times: $previousReadTime, $now""".trimMargin())
                IndexFlowResult.notApplicable()
            } else if (indexContext.isConsumption && indexL >= 0) {
                if (expectedFlowRates != null && previousReadIndexL != null && previousReadTime != null) {
                    // The pair holds (low, high), but the call below takes the high rate before
                    // the low rate.
                    val (expectedLowFlowRate, expectedHighFlowRate) = expectedFlowRates
                    IndexFlowResult.checkIndexAgainstExpectedFlowRates(
                        indexL, now, previousReadIndexL, previousReadTime, expectedHighFlowRate, expectedLowFlowRate, consumptionProvider
                    )
                } else if (expectedConsumptionBounds != null && previousReadIndexL != null) {
                    val (minConsumptionL, maxConsumptionL) = expectedConsumptionBounds
                    // previousReadTime may still be null here, because this branch only requires a
                    // previous index.
                    IndexFlowResult.checkAgainstExpectedConsumption(
                        indexL, now, previousReadIndexL, previousReadTime, minConsumptionL, maxConsumptionL, consumptionProvider
                    )
                } else if (expectedIndexlBounds != null) {
                    val (minExpectedIndex, maxExpectedIndex) = expectedIndexlBounds
                    // This branch needs only the bounds, so both the previous index and the
                    // previous time may be null.
                    IndexFlowResult.checkIndexAgainstExpectedBounds(
                        indexL, now, previousReadIndexL, previousReadTime, minExpectedIndex, maxExpectedIndex, consumptionProvider
                    )
                } else if (indexContext.forceOriginalHistoricValidation &&
                    dailyFlowsFromRange.size >= 2 && previousReadTime != null && previousReadIndexL != null &&
                    amberDeviation != null && redDeviation != null
                ) {
                    IndexFlowResult.useOriginalHistoricFlowCalculation(
                        indexL, now, previousReadIndexL, previousReadTime,
                        dailyFlowsFromRange, amberDeviation, redDeviation,
                        consumptionProvider, calculateDescriptions, indexContext.dateTimeIndexes
                    )
                } else if (
                    dailyFlowsFromRange.size >= 2 && previousReadTime != null && previousReadIndexL != null &&
                    amberDeviation != null && redDeviation != null
                ) {

                    // If both flags are set, standard deviation wins over median absolute
                    // deviation; mean absolute deviation is the default.
                    val descriptiveStatistic: DescriptiveStatistic =
                        if (indexContext.useStandardDeviation) DescriptiveStatistic.StandardDeviation
                        else if (indexContext.useMedianAbsoluteDeviation) DescriptiveStatistic.MedianAbsoluteDeviation
                        else DescriptiveStatistic.MeanAbsoluteDeviation

                    IndexFlowResult.useConfigurableHistoricFlowsCalculation(
                        indexL, now, previousReadIndexL, previousReadTime,
                        dailyFlowsFromRange, amberDeviation, redDeviation,
                        consumptionProvider, descriptiveStatistic, calculateDescriptions, indexContext.dateTimeIndexes
                    )
                } else {
                    // Reached when no expectations are set and the historic preconditions are not
                    // all met.
                    IndexFlowResult.noInformationToValidateAvailable(indexL, now, previousReadTime, previousReadIndexL, consumptionProvider)
                }
            } else {
                IndexFlowResult.notApplicable()
            }

        // Rollover is checked for every outcome, not-applicable ones included, but only when a
        // previous index exists; without a decorator the flag is never set.
        if (null != previousReadIndexL) {
            val formatDecorator = indexContext.meterFormatDecorator
            if (formatDecorator?.indexRollsOver(indexL, previousReadIndexL) == true) {
                flowResult.flagAsRolledOver()
            }
        }

        return flowResult;
    }

    companion object {
        private val log = LoggerFactory.getLogger(FlowDeviationController::class.java)
    }

}
