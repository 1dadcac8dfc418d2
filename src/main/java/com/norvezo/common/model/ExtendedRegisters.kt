/*
 * Collects per-register limits, flow rates, deviation thresholds and previous-read details as
 * strings in a builder, converts them to typed values, and keys the results by integer register
 * id. Callers fill an ExtendedRegisterBuilder, pass it to create, and later look entries up with
 * forRegisterId. Most numeric strings that cannot be parsed become -1 defaults instead of failing.
 * The two consumption fields are the exception and become null.
 */
package com.norvezo.common.model

import android.util.SparseArray
import com.norvezo.common.model.route.DateTimeIndex
import com.norvezo.common.model.route.DateTimeIndexes
import com.norvezo.common.model.route.ProcessMeterXMLFields
import org.joda.time.DateTime
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * DTO holding extended information about registers: hi check, lo check, flow rates etc.  Plus logged indexes
 */
class ExtendedRegisters {

    data class DataInfo(
        val title: String,
        val value: String
    )

    companion object {
        private val log: Logger = LoggerFactory.getLogger(ExtendedRegisters::class.java)

        /**
         * Null, blank or unparsable text gives the default, so " 2.5 " gives 2.5 and "n/a" gives
         * -1.0.
         */
        private fun String?.asDoubleId(default: Double = -1.0): Double {
            return (this ?: "").trim().toDoubleOrNull() ?: default
        }

        private fun String?.asIntId(default: Int = -1): Int {
            return (this ?: "").trim().toIntOrNull() ?: default
        }

        private fun String?.asLongId(default: Long = -1L): Long {
            return (this ?: "").trim().toLongOrNull() ?: default
        }

        /**
         * Unlike the -Id variants, this returns null on bad input, so a missing consumption limit
         * stays distinguishable from -1.
         */
        private fun String?.asLong(): Long? {
            return (this ?: "").trim().toLongOrNull()
        }

        /**
         * Stores the built entry under its register id, replacing any earlier entry with the same
         * id. When build rejects the builder, this stores nothing and returns false.
         */
        fun create(extendedRegisters: ExtendedRegisters, builder: ExtendedRegisterBuilder): Boolean {
            return builder.build()?.let {
                extendedRegisters.extRegData.put(it.registerId, it)
                true
            } ?: false
        }
    }

    class ExtendedRegisterBuilder {
        var registerId: String? = null
        var hiCheckL: String? = null
        var loCheckL: String? = null
        var lowConsumptionL: String? = null
        var highConsumptionL: String? = null
        var maxFlowRate: String? = null
        var minFlowRate: String? = null
        var amberDeviation: String? = null
        var redDeviation: String? = null
        var amberMultiplier: String? = null
        var redMultiplier: String? = null
        var previousReadIndexL: String? = null
        var previousReadTimeStamp: String? = null
        var dataInfos: List<DataInfo>? = null

        /**
         * This list is not passed to ExtRegisterData directly; the whole builder goes to
         * DateTimeIndexes.fromExtRegisterBuilder instead.
         */
        val registerDtis = mutableListOf<DateTimeIndex>()

        fun build(): ExtRegisterData? {
            val intRegId = registerId.asIntId()
            // A missing or non-numeric id such as "abc" maps to -1, so the whole register is
            // rejected rather than stored under a bogus key.
            if(intRegId < 0) {
                return null
            }
            var readTime: DateTime? = null
            // A null or blank timestamp leaves the read time null without logging.
            if(previousReadTimeStamp?.isNotBlank() == true) {
                // A positive number is taken as epoch millis, anything else is parsed as a formatted date
                readTime = previousReadTimeStamp.asLongId().let {
                    if(it > 0) {
                        DateTime(it)
                    } else {
                        // This branch covers zero, negative and non-numeric values; a parse
                        // failure is logged and yields a null read time, but the register is still
                        // built.
                        runCatching {
                            ProcessMeterXMLFields.format.parseDateTime(previousReadTimeStamp)
                        }
                            .onFailure {
                                log.error("Error parsing read time on reg id: $intRegId", it)
                            }
                            .getOrNull()
                    }
                }
            }
            return ExtRegisterData(
                intRegId,
                hiCheckL.asLongId(),
                loCheckL.asLongId(),
                lowConsumptionL.asLong(),
                highConsumptionL.asLong(),
                maxFlowRate.asDoubleId(),
                minFlowRate.asDoubleId(),
                amberDeviation.asDoubleId(),
                redDeviation.asDoubleId(),
                amberMultiplier.asDoubleId(),
                redMultiplier.asDoubleId(),
                readTime,
                previousReadIndexL.asLongId(),
                DateTimeIndexes.fromExtRegisterBuilder(this),
                dataInfos ?: listOf()
            )
        }
    }

    private val extRegData = SparseArray<ExtRegisterData>()

    /**
     * Returns null when no register with that id was created.
     */
    fun forRegisterId(registerId: Int): ExtRegisterData? {
        return extRegData[registerId]
    }

    data class ExtRegisterData(
        val registerId: Int,
        val hiCheckL: Long,
        val loCheckL: Long,
        val lowConsumptionL: Long?,
        val highConsumptionL: Long?,
        val maxFlowRate: Double,
        val minFlowRate: Double,
        val amberDeviation: Double,
        val redDeviation: Double,
        val amberMultiplier: Double,
        val redMultiplier: Double,
        val previousReadTime: DateTime?,
        val previousReadIndexl: Long,
        val sortedFlows: DateTimeIndexes,
        val dataInfos: List<DataInfo>
    )
}
