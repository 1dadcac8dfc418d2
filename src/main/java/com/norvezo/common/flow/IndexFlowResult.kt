/*
 * Classifies a newly entered meter index against one kind of bound and records the consumption and
 * daily flow rate derived from it. The bound can be a consumption window, an index window, a
 * flow-rate window or the spread of historic daily flows. Each companion factory follows the same
 * path: take the change between the two indexes from an IDiv1E3ConsumptionProvider, turn it into a
 * per-day rate using the read-time sanity check, pick a DeviationType, then fill consumption and
 * flowRate on the new result. Callers read the outcome through the query methods. Only the
 * historic calculation can attach JSON-serialisable metadata.
 */
package com.norvezo.common.flow

import com.norvezo.common.model.route.DateTimeIndexes
import com.norvezo.reader.db.utils.Conversion
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encodeToString
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlin.math.absoluteValue
import kotlin.math.pow
import kotlin.math.roundToLong
import kotlin.math.sqrt
import org.joda.time.DateTime
import org.joda.time.ReadableInstant
import org.joda.time.Seconds

/**
 * Immutable outcome pair (deviation type, bound checked) plus measurements set once by the factory
 * that builds it, and a rollover flag that callers may raise later. Only the companion factories
 * can construct it.
 */
class IndexFlowResult private constructor(
    private val deviationType: DeviationType,
    private val selectedBoundsChecked: SelectedBoundChecked,
    val historicFlowsMetaData: HistoricFlowsMetaData? = null,
) {

    /**
     * Records which kind of bound produced the result. isExplicitlySet is true only for the three
     * configured windows (flow rate, consumption, index), not for the historic comparison or the
     * no-check case.
     */
    enum class SelectedBoundChecked(val isExplicitlySet: Boolean) {
        ExpectedFlowRate(true),
        ExpectedConsumption(true),
        ExpectedIndex(true),
        ExpectedFlowFromHistoric(false),
        None(false),
    }

    /**
     * Each constant carries three flags that drive the isHigh/isLow/Amber/Red queries. The
     * SerialName codes are what appears in the metadata JSON.
     */
    @Serializable
    enum class DeviationType(val isOk: Boolean, val isRed: Boolean, val isAbove: Boolean) {
        @SerialName("OK")
        None(true, false, false),

        @SerialName("AboveEFR")
        AboveExpectedFlowRate(false, true, true),

        @SerialName("BelowEFR")
        BelowExpectedFlowRate(false, true, false),

        @SerialName("AboveEC")
        AboveExpectedConsumption(false, true, true),

        @SerialName("BelowEC")
        BelowExpectedConsumption(false, true, false),

        @SerialName("AboveEI")
        AboveExpectedIndex(false, true, true),

        @SerialName("BelowEI")
        BelowExpectedIndex(false, true, false),

        @SerialName("HighRedHist")
        HighRedDeviationFromHistoric(false, true, true),

        @SerialName("LowRedHist")
        LowRedDeviationFromHistoric(false, true, false),

        @SerialName("HighAmberHist")
        HighAmberDeviationFromHistoric(false, false, true),

        @SerialName("LowAmberHist")
        LowAmberDeviationFromHistoric(false, false, false),
        ;

        /**
         * Amber means out of bounds but not red. Only the four historic amber/low constants can be
         * amber, because every configured-window constant is red.
         */
        val isAmber = !isOk && !isRed
        /**
         * None is never below because isOk excludes it, so isBelow is true only for the deviation
         * constants whose isAbove flag is false.
         */
        val isBelow = !isOk && !isAbove
    }

    @Serializable
    enum class DescriptiveStatistic{
        @SerialName("SD")
        StandardDeviation,

        @SerialName("MeanAD")
        MeanAbsoluteDeviation,

        @SerialName("MedianAD")
        MedianAbsoluteDeviation
    }

    var consumption: Double? = null
        private set

    var flowRate: Double? = null
        private set

    var isRollover = false
        private set

    /**
     * Multiplies the stored consumption by 1e3 and truncates toward zero. It gives null when no
     * consumption was recorded.
     */
    fun div1e3Consumption() = consumption?.times(1e3)?.toLong()

    /**
     * Equality and hashCode use only deviationType and selectedBoundsChecked. Two results with
     * different consumption, flow rate, rollover flag or metadata still compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IndexFlowResult) return false
        return (deviationType == other.deviationType) && (selectedBoundsChecked == other.selectedBoundsChecked)
    }

    fun flagAsRolledOver() {
        isRollover = true
    }

    /**
     * A null consumption falls back to Double.MAX_VALUE, so a result with no measurement is never
     * treated as negative.
     */
    fun getNegativeConsumption() = (consumption ?: Double.MAX_VALUE) < 0.0

    /**
     * Here too, null maps to MAX_VALUE and reports false. Only an absolute consumption under 1e-12
     * counts as zero.
     */
    fun getZeroConsumption() = (consumption?.absoluteValue ?: Double.MAX_VALUE) < 1e-12

    override fun hashCode(): Int {
        var result = deviationType.hashCode()
        result = 31 * result + selectedBoundsChecked.hashCode()
        return result
    }

    /**
     * Raises an alarm for a zero or negative measured consumption even when the bound check itself
     * returned None.
     */
    fun isAlarmed() = getZeroConsumption() || getNegativeConsumption() || !withinBounds()
    fun isHighAmber() = deviationType.isAmber && deviationType.isAbove
    fun isHighRed() = deviationType.isRed && deviationType.isAbove
    fun isLowAmber() = deviationType.isAmber && deviationType.isBelow
    fun isLowRed() = deviationType.isRed && deviationType.isBelow

    fun logOrigin(): String = deviationType.name

    fun logSelectedBoundsUsed(): String = selectedBoundsChecked.name

    fun withinBounds() = deviationType == DeviationType.None
    /**
     * A notApplicable or in-range historic result is within bounds but not within explicitly set
     * bounds.
     */
    fun withinExplicitlySetBounds() = selectedBoundsChecked.isExplicitlySet && withinBounds()

    companion object {

        // Divisor that turns elapsed seconds into days for the daily flow rate.
        private const val secondsInADay = 86_400.0
        // Upper limit of the sanity check. It uses 365-day years, so leap days are not counted.
        private const val millisInTenYears = 10L * 365 * 24 * 60 * 60 * 1000

        // Both bounds are inclusive, and the high bound is tested first, so a consumption equal to
        // both bounds is reported as above. Example: with bounds 100 and 5000, a provider result
        // of 5000 gives AboveExpectedConsumption.
        fun checkAgainstExpectedConsumption(
            enteredIndexL: Long,
            now: DateTime,
            previousIndexL: Long,
            previousReadTime: DateTime?,
            lowConsumptionL: Long,
            highConsumptionL: Long,
            consumptionProvider: IDiv1E3ConsumptionProvider,
        ) = consumptionProvider.calculateConsumption(enteredIndexL, previousIndexL).let { consumptionL ->
            when {
                consumptionL >= highConsumptionL -> IndexFlowResult(DeviationType.AboveExpectedConsumption, SelectedBoundChecked.ExpectedConsumption)
                consumptionL <= lowConsumptionL -> IndexFlowResult(DeviationType.BelowExpectedConsumption, SelectedBoundChecked.ExpectedConsumption)
                else -> IndexFlowResult(DeviationType.None, SelectedBoundChecked.ExpectedConsumption)
            }.also {
                // Unlike the other factories, this one stores consumption after passing it through
                // Conversion.litresToCubes rather than dividing by 1e3.
                it.consumption = Conversion.litresToCubes(consumptionL).toDouble()
                // The flow rate is left null when there is no previous read time or when the
                // interval fails the sanity check.
                if (previousReadTime != null && readTimesSanityChecksPass(previousReadTime, now)) {
                    it.flowRate = dailyFlowRateInMeterUnit(now, enteredIndexL, previousReadTime, previousIndexL, consumptionProvider)
                }
            }
        }

        // Compares the raw entered index, not the consumption, and both comparisons are strict, so
        // an index equal to a bound is in range.
        fun checkIndexAgainstExpectedBounds(
            enteredIndex: Long,
            now: DateTime,
            previousIndexL: Long?,
            previousReadTime: DateTime?,
            lowCheckIndexl: Long,
            highCheckIndexl: Long,
            consumptionProvider: IDiv1E3ConsumptionProvider,
        ) : IndexFlowResult =
            when {
                enteredIndex > highCheckIndexl ->
                    IndexFlowResult(DeviationType.AboveExpectedIndex, SelectedBoundChecked.ExpectedIndex)
                enteredIndex < lowCheckIndexl ->
                    IndexFlowResult(DeviationType.BelowExpectedIndex, SelectedBoundChecked.ExpectedIndex)
                else ->
                    IndexFlowResult(DeviationType.None, SelectedBoundChecked.ExpectedIndex)
            }.also {
                // Measurements need a previous index. The flow rate also needs a previous read
                // time, and a failing sanity check shows up as Double.MIN_VALUE inside
                // dailyFlowRateInMeterUnit.
                if (previousIndexL != null) {
                    it.consumption = consumptionProvider.calculateConsumption(enteredIndex, previousIndexL) / 1e3
                    if (previousReadTime != null) {
                        it.flowRate = dailyFlowRateInMeterUnit(now, enteredIndex, previousReadTime, previousIndexL, consumptionProvider)
                    }
                }
            }

        fun checkIndexAgainstExpectedFlowRates(
            enteredIndex: Long,
            now: DateTime,
            previousIndexL: Long,
            previousReadTime: DateTime,
            maxFlowRate: Double,
            minFlowRate: Double,
            consumptionProvider: IDiv1E3ConsumptionProvider
        ) : IndexFlowResult {
            // If the read times fail the sanity check, this is Double.MIN_VALUE. That value is
            // then compared against minFlowRate and maxFlowRate like any real rate.
            val flowRateHundredthOfLitre = dailyFlowRateInMeterUnit(now, enteredIndex, previousReadTime, previousIndexL, consumptionProvider)
            val consumption = consumptionProvider.calculateConsumption(enteredIndex, previousIndexL) / 1e3
            return when {
                // Strict comparisons: a flow rate exactly equal to either limit is reported as
                // None.
                flowRateHundredthOfLitre > maxFlowRate ->
                    IndexFlowResult(DeviationType.AboveExpectedFlowRate, SelectedBoundChecked.ExpectedFlowRate)
                flowRateHundredthOfLitre < minFlowRate ->
                    IndexFlowResult(DeviationType.BelowExpectedFlowRate, SelectedBoundChecked.ExpectedFlowRate)
                else ->
                    IndexFlowResult(DeviationType.None, SelectedBoundChecked.ExpectedFlowRate)
            }.also {
                it.consumption = consumption
                it.flowRate = flowRateHundredthOfLitre
            }
        }

        // Divides the provider's consumption by 1e3, then by the elapsed days. Example: a provider
        // result of 2500 over 43,200 seconds gives 2.5 / 0.5 = 5.0 per day. When the interval
        // fails the sanity check, it returns Double.MIN_VALUE, the smallest positive double,
        // rather than zero.
        fun dailyFlowRateInMeterUnit(
            now: ReadableInstant,
            enteredIndexL: Long,
            previousReadTime: ReadableInstant,
            previousReadIndexL: Long,
            consumptionProvider: IDiv1E3ConsumptionProvider
        ): Double {
            return if (!readTimesSanityChecksFail(previousReadTime, now)) {
                // Elapsed seconds are floored at 10 before conversion, so the divisor is never
                // zero or negative here.
                val daysBetweenReads = (Seconds.secondsBetween(previousReadTime, now).seconds.coerceAtLeast(10)) / secondsInADay
                val consumptionedMLitresBetweenReads = consumptionProvider.calculateConsumption(enteredIndexL, previousReadIndexL)
                val consumptionInDefaultUnit = consumptionedMLitresBetweenReads / 1e3
                val flowRate = consumptionInDefaultUnit / daysBetweenReads
                flowRate
            } else {
                Double.MIN_VALUE
            }
        }

        // Always gives a None/None result. Measurements are added only when now and a previous
        // index are present and the interval passes the sanity check.
        fun noInformationToValidateAvailable(
            enteredIndexL: Long,
            now: DateTime?,
            previousReadTime: DateTime?,
            previousIndexL: Long?,
            consumptionProvider: IDiv1E3ConsumptionProvider
        ) : IndexFlowResult = notApplicable().also {
            if (previousIndexL != null && now != null) {
                // A null previous read time passes the sanity check, so consumption is still
                // recorded, while the flow rate is skipped just below.
                if (readTimesSanityChecksPass(previousReadTime, now)) {
                    it.consumption = consumptionProvider.calculateConsumption(enteredIndexL, previousIndexL) / 1e3
                    if (previousReadTime != null) {
                        it.flowRate = dailyFlowRateInMeterUnit(now, enteredIndexL, previousReadTime, previousIndexL, consumptionProvider)
                    }
                }
            }
        }

        // Neutral result with no measurements. It is within bounds but not explicitly set, and it
        // also serves as the fallback when the historic centre is not finite.
        fun notApplicable(): IndexFlowResult = IndexFlowResult(DeviationType.None, SelectedBoundChecked.None)

        private fun readTimesSanityChecksPass(previousReadTime: DateTime?, now: DateTime): Boolean {
            return !readTimesSanityChecksFail(previousReadTime, now)
        }

        // A null previous read time never fails. Otherwise the gap must be more than one minute
        // and at most ten years. Example: reads 60,000 ms apart fail, and reads 60,001 ms apart
        // pass.
        fun readTimesSanityChecksFail(previousReadTime: ReadableInstant?, now: ReadableInstant)
                : Boolean {

            if (previousReadTime != null) {
                val ts = now.millis - previousReadTime.millis

                if (ts <= 60_000L) {
                    // something is wrong with the time as the time difference is 1 minute or less
                    return true
                } else if (ts > millisInTenYears) {
                    // something is wrong with the time as the time difference is more than 10 years
                    return true
                }
            }
            return false
        }

        // Fixes the statistic to MedianAbsoluteDeviation and forwards everything else to the
        // configurable calculation.
        fun useOriginalHistoricFlowCalculation(
            enteredIndexL: Long,
            now: DateTime,
            previousIndexL: Long,
            previousReadTime: DateTime,
            historicFlows: DoubleArray,
            amberMultiplier: Double,
            redMultiplier: Double,
            consumptionProvider: IDiv1E3ConsumptionProvider,
            logMetadata: Boolean = false,
            receivedDtis: DateTimeIndexes? = null,
        ) = useConfigurableHistoricFlowsCalculation(
            enteredIndexL =enteredIndexL,
            previousIndexL= previousIndexL,
            now = now,
            previousReadTime= previousReadTime,
            historicFlows = historicFlows,
            amberMultiplier = amberMultiplier,
            redMultiplier = redMultiplier,
            consumptionProvider = consumptionProvider,
            logMetadata = logMetadata,
            descriptiveStatisticType = DescriptiveStatistic.MedianAbsoluteDeviation,
        )

        // Puts the current flow rate into the sample alongside the history, so the current reading
        // influences its own centre and spread. Example: history [1, 2, 3, 4] and current 10 give
        // sorted [1, 2, 3, 4, 10]. The median is 3, the absolute deviations [2, 1, 0, 1, 7] have
        // median 1, and the current deviation is 7. With amber 2 and red 3, 7 exceeds both 2 and
        // 3, and 10 is above 3, so the result is HighRedDeviationFromHistoric.
        fun useConfigurableHistoricFlowsCalculation(
            enteredIndexL: Long,
            now: DateTime,
            previousIndexL: Long,
            previousReadTime: DateTime,
            historicFlows: DoubleArray,
            amberMultiplier: Double,
            redMultiplier: Double,
            consumptionProvider: IDiv1E3ConsumptionProvider,
            descriptiveStatisticType: DescriptiveStatistic,
            logMetadata: Boolean = false,
            receivedDtis: DateTimeIndexes? = null,
        ) : IndexFlowResult {

            // Consumption is kept unscaled here and divided by 1e3 only when stored on the result.
            val currentFlowRate = dailyFlowRateInMeterUnit(now, enteredIndexL, previousReadTime, previousIndexL, consumptionProvider)
            val currentConsumption = consumptionProvider.calculateConsumption(enteredIndexL, previousIndexL)

            // the historic flows together with the current flow rate, sorted
            val descriptiveStatisticArray =  (historicFlows + currentFlowRate).sortedArray()

            // the standard deviation is taken around the mean, both absolute deviations around the median
            val measureOfCenter = when (descriptiveStatisticType) {
                DescriptiveStatistic.StandardDeviation -> descriptiveStatisticArray.average()
                DescriptiveStatistic.MeanAbsoluteDeviation -> descriptiveStatisticArray.median()
                DescriptiveStatistic.MedianAbsoluteDeviation -> descriptiveStatisticArray.median()
            }

            // An infinite or NaN centre returns notApplicable() with no consumption, flow rate or
            // metadata attached. The sample is never empty, because it always contains the current
            // rate.
            if (measureOfCenter.isNaN() || measureOfCenter.isInfinite()) {
                return notApplicable()
            } else {
                val descriptiveStatisticValue = when (descriptiveStatisticType) {
                    // Population standard deviation: squared distances from the mean are divided
                    // by the full sample size n, not n minus one. Example: [1, 3] has mean 2,
                    // squared sum 2, and SD sqrt(1) = 1.
                    DescriptiveStatistic.StandardDeviation -> {
                        descriptiveStatisticArray.let { sortedFlowRateArray ->
                            var squared = 0.0
                            sortedFlowRateArray.forEach {
                                squared += (it - measureOfCenter).pow(2)
                            }

                            val devided = squared / (sortedFlowRateArray.size)

                            sqrt(devided)
                        }
                    }
                    // Mean of the absolute distances from the median, not from the mean.
                    DescriptiveStatistic.MeanAbsoluteDeviation ->
                        descriptiveStatisticArray.map {
                            (measureOfCenter - it).absoluteValue
                        }.toDoubleArray().average()
                    DescriptiveStatistic.MedianAbsoluteDeviation->
                        descriptiveStatisticArray.map {
                            (measureOfCenter - it).absoluteValue
                        }.toDoubleArray().median()
                }

                // This distance, not the signed difference, is compared against the multiplied
                // statistic. The sign comes only from comparing the rate to the centre.
                val currentAbsoluteDeviationFromCenter = (measureOfCenter - currentFlowRate).absoluteValue

                val newDeviationAlarmType = newDeviationType(
                    currentAbsoluteDeviationFromCenter =currentAbsoluteDeviationFromCenter,
                    deviationStatistic = descriptiveStatisticValue,
                    currentFlowRate = currentFlowRate,
                    measureOfCenter = measureOfCenter,
                    redMultiplier = redMultiplier,
                    amberMultiplier = amberMultiplier,
                )

                // Metadata is built only on request. The high and low values are ratio bands
                // around the centre, while the absolute values are the thresholds used against the
                // spread statistic.
                val metadata = if (logMetadata) {
                    HistoricFlowsMetaData(
                        deviationType = newDeviationAlarmType,
                        enteredIndexL = enteredIndexL,
                        descriptiveStatisticUsed = descriptiveStatisticType,
                        flowsReceived = historicFlows,
                        measureOfCenter= measureOfCenter,
                        currentAbsoluteDeviationFromCenter = currentAbsoluteDeviationFromCenter,
                        descriptiveStatisticValue = descriptiveStatisticValue,
                        dailyFlowRateOfIndex = currentFlowRate,
                        amberMultiplier = amberMultiplier,
                        redMultiplier = redMultiplier,
                        amberHighValue = measureOfCenter * amberMultiplier,
                        amberLowValue = measureOfCenter / amberMultiplier,
                        redHighValue = measureOfCenter * redMultiplier,
                        redLowValue = measureOfCenter / redMultiplier,
                        amberAbsoluteValue = amberMultiplier * descriptiveStatisticValue,
                        redAbsoluteValue = redMultiplier * descriptiveStatisticValue,
                    )
                } else null

                // The historic-check result is the only one that carries metadata.
                return IndexFlowResult(newDeviationAlarmType, SelectedBoundChecked.ExpectedFlowFromHistoric, metadata).also {
                    it.flowRate = currentFlowRate
                    it.consumption = currentConsumption / 1e3
                }
            }
        }

        // Amber is the gate: red and low can only be true when amber is. A spread of 0.0001 or
        // less (near-identical flows) never alarms, rather than flagging every nonzero deviation.
        private fun newDeviationType(
            currentAbsoluteDeviationFromCenter: Double,
            deviationStatistic: Double,
            currentFlowRate: Double,
            measureOfCenter: Double,
            redMultiplier: Double,
            amberMultiplier: Double,
        ) : DeviationType {
            // a deviation statistic being zero would mean historical flow data all equal - auto alert - so need to be careful of dividing by zero
            val bAmber = (deviationStatistic > 0.0001) && (currentAbsoluteDeviationFromCenter > amberMultiplier * deviationStatistic)
            // Red can also be triggered by the ratio to the centre alone. Example: centre 3 with
            // red multiplier 3 makes any amber rate below 1 or above 9 red, even if its absolute
            // deviation is under the red threshold.
            val bRed = bAmber && (
                    (currentAbsoluteDeviationFromCenter > deviationStatistic * redMultiplier)
                            || (currentFlowRate > measureOfCenter * redMultiplier)
                            || (currentFlowRate < measureOfCenter / redMultiplier)
                    )
            // A rate exactly at the centre would not be low. It is also never amber, because its
            // deviation is zero.
            val bLow = bAmber && (currentFlowRate < measureOfCenter)

            return when {
                !bAmber -> DeviationType.None
                bLow && bRed -> DeviationType.LowRedDeviationFromHistoric
                bLow -> DeviationType.LowAmberDeviationFromHistoric
                bRed -> DeviationType.HighRedDeviationFromHistoric
                else -> DeviationType.HighAmberDeviationFromHistoric
            }
        }

        // Sorts a copy, so the receiver keeps its order. An even count averages the two middle
        // values, so [1, 2, 3, 4] gives 2.5, and an empty array gives NaN.
        private fun DoubleArray.median(): Double {
            if (this.isEmpty()) return Double.NaN
            val s = this.sortedArray()
            return if (s.size % 2 == 0) {
                (s[s.size / 2] + s[s.size / 2 - 1]) / 2
            } else {
                s[s.size / 2]
            }
        }

    }

    /**
     * Snapshot of a historic check for logging. The generated serializer also writes the private
     * deviationType, using the short SerialName codes.
     */
    @Serializable
    class HistoricFlowsMetaData(
        private val deviationType: DeviationType,
        @SerialName("indexL") val enteredIndexL: Long,
        @SerialName("descStatType") val descriptiveStatisticUsed: DescriptiveStatistic,
        @SerialName("histFlows") @Serializable(with = DoubleArrayFormatSerializer::class) val flowsReceived: DoubleArray,
        @SerialName("measureOfCenter") @Serializable(with = DoubleFormatSerializer::class) val measureOfCenter: Double,
        @SerialName("currentAd") @Serializable(with = DoubleFormatSerializer::class) val currentAbsoluteDeviationFromCenter: Double,
        @SerialName("descStatValue") @Serializable(with = DoubleFormatSerializer::class) val descriptiveStatisticValue: Double,
        @SerialName("currentFr") @Serializable(with = DoubleFormatSerializer::class) val dailyFlowRateOfIndex: Double,
        @SerialName("amberMult") @Serializable(with = DoubleFormatSerializer::class) val amberMultiplier: Double,
        @SerialName("redMult") @Serializable(with = DoubleFormatSerializer::class) val redMultiplier: Double,
        @SerialName("amberHighVal") @Serializable(with = DoubleFormatSerializer::class) val amberHighValue: Double,
        @SerialName("amberLowVal") @Serializable(with = DoubleFormatSerializer::class) val amberLowValue: Double,
        @SerialName("redHighVal") @Serializable(with = DoubleFormatSerializer::class) val redHighValue: Double,
        @SerialName("redLowVal") @Serializable(with = DoubleFormatSerializer::class) val redLowValue: Double,
        @SerialName("amberAbsVal") @Serializable(with = DoubleFormatSerializer::class) val amberAbsoluteValue: Double,
        @SerialName("redAbsVal") @Serializable(with = DoubleFormatSerializer::class) val redAbsoluteValue: Double,
    ) {
        // Rounds to six decimal places before encoding, half up via roundToLong. Example:
        // 0.12345678 becomes 0.123457. A NaN value makes roundToLong throw, and values beyond Long
        // range after scaling by 1e6 are clamped.
        object DoubleFormatSerializer : KSerializer<Double> {
            override val descriptor: SerialDescriptor =
                PrimitiveSerialDescriptor("DoubleFormatSerializer", PrimitiveKind.DOUBLE)

            // rounded to six decimal places
            override fun serialize(encoder: Encoder, value: Double) {
                encoder.encodeDouble((value * 1e6).roundToLong() / 1e6)
            }

            /**
             * Reads the number back as written, with no re-rounding.
             */
            override fun deserialize(decoder: Decoder): Double = decoder.decodeDouble()
        }

        // Encodes the flows as a plain list of doubles, applying the same six-decimal rounding to
        // each element.
        object DoubleArrayFormatSerializer : KSerializer<DoubleArray> {

            @OptIn(InternalSerializationApi::class)
            override val descriptor: SerialDescriptor =
                buildSerialDescriptor(
                    serialName = "DoubleArrayFormatSerializer",
                    kind = StructureKind.LIST,
                ) {
                    element(
                        elementName = "double",
                        descriptor = Double.serializer().descriptor,
                    )
                }

            override fun serialize(encoder: Encoder, value: DoubleArray) {
                // The collection size is declared up front, and each element is encoded at its own
                // index before the structure is closed.
                encoder.beginCollection(descriptor, value.size).apply {
                    value.forEachIndexed { index, double ->
                        encodeDoubleElement(descriptor, index, (double * 1e6).roundToLong() / 1e6)
                    }
                    endStructure(descriptor)
                }
            }

            /**
             * Accepts any number of elements, reading indexes until the decoder reports
             * DECODE_DONE, and collects them into a fresh array.
             */
            override fun deserialize(decoder: Decoder): DoubleArray {
                return buildList {
                    decoder.beginStructure(descriptor).let { compositeDecoder ->
                        while (true) {
                            val index = compositeDecoder.decodeElementIndex(descriptor)
                            if (index == CompositeDecoder.DECODE_DONE) break
                            add(compositeDecoder.decodeDoubleElement(descriptor, index))
                        }
                        compositeDecoder.endStructure(descriptor)
                    }
                }.toDoubleArray()
            }

        }

        // Uses the default Json configuration, so the output is compact and every property is
        // written with its SerialName key.
        fun printAsJson() = Json.Default.encodeToString(this)
    }
}
