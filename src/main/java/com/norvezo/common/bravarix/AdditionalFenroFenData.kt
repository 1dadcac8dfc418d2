/*
 * Holds the entered reading and comment for each register of one meter in a SparseArray keyed by
 * register id, and turns them into and out of a JSON object string. forMeter parses a stored
 * string into one entry per configured register plus one under MAIN_REG_ID. The setters edit those
 * entries in place, and serialize writes them back. containsRegisterIndex inspects a serialized
 * string without building an instance, and Builder fills the map directly. The setters only edit
 * keys that exist, so the set of registers is fixed when the instance is created.
 */
package com.norvezo.common.bravarix

import android.util.SparseArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.norvezo.common.model.Meter
import com.norvezo.common.model.MeterAttributes
import com.norvezo.common.utils.IndexUtils
import com.norvezo.reader.db.utils.JsonUtils2
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class AdditionalFenroFenData private constructor(private val map: SparseArray<RegisterInputData>) {

    companion object {

        internal val log: Logger = LoggerFactory.getLogger(AdditionalFenroFenData::class.java)

        /**
         * JSON property names shared by serialize, the parsing in forMultiregMeter and
         * containsRegisterIndex.
         */
        const val Indexl = "Indexl"
        const val EnteredValue = "EnteredValue"
        const val EnteredComment = "EnteredComment"
        const val Consumption = "Consumption"

        /**
         * Map key for the meter's main register; in JSON it appears as its decimal string,
         * -2147483648.
         */
        const val MAIN_REG_ID = Int.MIN_VALUE

        /**
         * Returns an empty instance for non-multireg meters. Otherwise each configured register
         * gets its value and comment from the JSON object under its id. They become empty strings
         * when the string is null or blank or the id is absent. Its consumption flag comes from
         * the register config.
         */
        private fun forMultiregMeter(meter: Meter, meterAttributes: MeterAttributes, multiRegData: String?): AdditionalFenroFenData {
            if (!meterAttributes.multireg) {
                return AdditionalFenroFenData(SparseArray())
            }

            val map = SparseArray<RegisterInputData>()
            val meterRegisters = meterAttributes.meterRegisters

            val regData: JsonObject? =
                if (!multiRegData.isNullOrBlank()) JsonUtils2.safeObject(JsonParser.parseString(multiRegData))
                else null

            for (register in meterRegisters) {
                val registerData = JsonUtils2.safeObject(regData?.get(register.registerid.toString()))

                map.put(
                    register.registerid.toInt(),
                    RegisterInputData(
                        JsonUtils2.safeString(registerData?.get(EnteredValue)) ?: "",
                        JsonUtils2.safeString(registerData?.get(EnteredComment)) ?: "",
                        register.consumption
                    )
                )
            }

            // the main register is stored under MAIN_REG_ID
            val mainRegisterData = JsonUtils2.safeObject(regData?.get(MAIN_REG_ID.toString()))

            // The main register entry is always added, taking its consumption flag from the
            // meter's extended data.
            map.put(
                MAIN_REG_ID,
                RegisterInputData(
                    JsonUtils2.safeString(mainRegisterData?.get(EnteredValue)) ?: "",
                    JsonUtils2.safeString(mainRegisterData?.get(EnteredComment)) ?: "",
                    meter.extendedMeterData.isConsumption
                )
            )

            return AdditionalFenroFenData(map)
        }

        /**
         * True when at least one top-level entry is an object whose Indexl is an int of zero or
         * more. serialize writes -1 there when no numeric index was entered, so this reports
         * whether any register was saved with a parsed index. Blank or malformed input gives
         * false, and entries that are not objects or lack Indexl are not counted.
         */
        fun containsRegisterIndex(multiRegData: String?): Boolean {

            val regData: JsonObject? = multiRegData?.takeIf { it.isNotBlank() }?.let { it ->
                try {
                    JsonParser.parseString(it) as JsonObject;
                } catch (e: Throwable) {
                    null
                }
            }

            if (regData == null) return false;

            return regData.entrySet().any {
                val value = try {
                    (it.value as JsonObject)
                            .get(Indexl)
                            .asInt
                } catch (e: Throwable) {
                    //broken registers inputdata
                    -1
                }

                return@any value >= 0;
            }
        }

        fun forMeter(meter: Meter, multiRegData: String?): AdditionalFenroFenData {
            val meterAttributes = meter.meterAttributes

            if (meterAttributes != null && !meterAttributes.isNotMultireg) {
                return forMultiregMeter(meter, meterAttributes, multiRegData)
            }

            return AdditionalFenroFenData(SparseArray())
        }
    }

    /**
     * Keeps every key but sets each value to null. Afterwards the setters return false and the
     * finders null for all ids, and serialize skips every entry and returns null.
     */
    fun removeAllEnteredValues() {
        val size = map.size();

        for (n in 0 until size) {
            map.setValueAt(n, null)
        }
    }

    /**
     * Only updates an existing entry; an unknown id returns false and is not added.
     */
    fun setCommentForRegister(registerId: Int, enteredComment: String): Boolean {
        val regInfoData = map[registerId]

        if (regInfoData != null) {
            regInfoData.enteredComment = enteredComment;
            return true;
        }

        return false;
    }

    fun setIndexForRegister(registerId: Int, enteredIndex: String): Boolean {
        val regInfoData = map[registerId]

        if (regInfoData != null) {
            regInfoData.enteredIndex = enteredIndex;
            return true;
        }

        return false;
    }

    fun findEnteredIndex(registerId: Int): String? = map[registerId]?.enteredIndex
    fun findEnteredComment(registerId: Int): String? = map[registerId]?.enteredComment

    /**
     * Writes one object per non-null entry, keyed by the register id string, with a blank index or
     * comment turned into null. Indexl comes from IndexUtils.getIndex when the index parses as a
     * BigDecimal: "12.5" goes through getIndex, while "abc" or "" gives -1. Returns null rather
     * than "{}" when nothing was written.
     */
    fun serialize(): String? {
        var jsonObject = JsonObject()

        val size = map.size();

        for (n in 0 until size) {
            val registerId = map.keyAt(n)
            val registerInputData =map.get(registerId);

            if(registerInputData == null)
            {
                log.warn("Register input data was expected for reg id : $registerId in map but was absent")
                continue
            }

            val enteredIndex: String? = registerInputData.enteredIndex.takeIf { it.isNotBlank() }
            val enteredComment: String? = registerInputData.enteredComment.takeIf { it.isNotBlank() }

            val indexl = when (val enteredValueBD = enteredIndex?.toBigDecimalOrNull()) {
                null -> -1L
                else -> IndexUtils.getIndex(enteredValueBD)
            }

            jsonObject.add(
                registerId.toString(),

                RegisterIndex(
                    indexl,
                    enteredIndex,
                    registerInputData.isConsumption,
                    enteredComment
                )
                    .toJsonObject()
            )
        }

        return if (jsonObject.size() > 0) {
            jsonObject.toString()
        } else null
    }

    /**
     * Equal when both maps have the same size and every key of this map maps to an equal value in
     * the other. A key missing there reads as null and only matches a null entry here.
     */
    override fun equals(other: Any?): Boolean
    {
        val otherData = other as? AdditionalFenroFenData ?: return false

        val size = map.size()

        val sameSize = size == otherData.map.size()

        if(sameSize)
        {
            for (n in 0 until size) {
                val registerId = map.keyAt(n)

                val ourData = map.get(registerId)
                val foreignData = otherData.map.get(registerId)

                if(ourData != foreignData) return false
            }
        }

        return sameSize
    }

    override fun hashCode(): Int {
        return map.hashCode()
    }

    class RegisterIndex constructor(val indexl: Long, val enteredValue: String?, val consumption: Boolean, val comment: String?) {

        fun toJsonObject(): JsonObject {
            val json = JsonObject()

            json.addProperty(Indexl, this.indexl)
            // Gson's addProperty stores a null string as JSON null, so a blank value or empty
            // comment is written as null rather than left out.
            json.addProperty(EnteredValue, (this.enteredValue ?: "").takeIf { it.isNotBlank() })
            json.addProperty(Consumption, consumption)
            json.addProperty(EnteredComment, this.comment?.takeIf { it.isNotEmpty() })

            return json
        }
    }


    class Builder {
        private val data: SparseArray<RegisterInputData> = SparseArray()

        fun add(
                registerId: Int,
                enteredIndex: String,
                enteredComment: String,
                isConsumption: Boolean,
        ) {
            data.put(registerId, RegisterInputData(enteredIndex, enteredComment, isConsumption));
        }

        fun build(): AdditionalFenroFenData {
            // The clone keeps later add calls from changing an instance already built.
            val newData = data.clone()
            return AdditionalFenroFenData(newData);
        }
    }
}
