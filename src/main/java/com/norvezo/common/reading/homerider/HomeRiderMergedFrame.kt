/*
 * Gathers fields decoded from several Homerider data frames into one mutable record and derives a
 * litre index from it. fromDataFrames starts from an empty record and lets each frame write its
 * fields in list order, so later frames overwrite values set by earlier ones.
 */
package com.norvezo.common.reading.homerider

import com.norvezo.reader.db.model.CollectionMethod

data class HomeRiderMergedFrame(
    val collectionMethod: CollectionMethod,
    var currentPulses: Int? = null,
    var midnightPulses: Int? = null,
    var g1Alarms: Int? = null,
    var g2MacroAlarms: Int? = null,
    var g2MicroAlarms: Long? = null,
    var meterKey: Int? = null,
    var HEU: Int? = null,
    var MIN: Int? = null,
    var BU_CFG0: Int? = null,
    var monthly1: List<Int>? = null,
    var monthly2: List<Int>? = null
) {
    /**
     * Null unless both meterKey and currentPulses are set and HomeriderMeterKey resolves a key for
     * this collection method and key id.
     */
    val indexInLitres: Long?
        get() {
            val keyId = meterKey
            val currentPulsesValue = currentPulses
            return if (keyId == null || currentPulsesValue == null) {
                null
            } else {
                val meterKey = HomeriderMeterKey.fromCollectionMethod(
                    collectionMethod,
                    keyId
                ) ?: return null
                return meterKey.pulseToLitres(currentPulsesValue.toLong())
            }
        }

    companion object {
        fun fromDataFrames(
            collectionMethod: CollectionMethod,
            frames: List<HomeriderDataFrame>
        ): HomeRiderMergedFrame = HomeRiderMergedFrame(collectionMethod).apply {
            frames.forEach { it.mergeDataBytesTo(this) }
        }
    }
}
