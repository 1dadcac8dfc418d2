package com.norvezo.syvivik.state

import com.norvezo.syvivik.domain.formdata.MeterMiuDetailsData
import com.norvezo.domain.CurrentSavedReadType
import com.norvezo.syvivik.domain.wirelessreading.CollectionMethodScenario

/**
 * The hand-written toString below replaces the data class default, so any property added to the
 * constructor stays out of logs until it is also added there.
 */
data class MeterAttributes2(
    val meterMiu: String,
    val collectionMethodScenario: CollectionMethodScenario,
    val meterMiuDetailsData: MeterMiuDetailsData,
    val isRadianConfiguration: Boolean,
    val hasReplacedMiu: Boolean,
    val miuIsEmbedded: Boolean,
    val isPointToPointInDriveBy: Boolean,
    val isRFCTValid: Boolean,
    val isNFCValid: Boolean,
    val meterSerial: String,
    val isTamperResettable: Boolean,
    val isMissingEncryptionKey: Boolean,
    val canOpenLeakMonitor: Boolean,
    val currentSavedReadType: CurrentSavedReadType
) {
    /** The meter has a MIU of its own (the menu then offers to replace it rather than add one). */
    val hasAnyReadableNonVirtualMiu: Boolean get() = meterMiu.isNotBlank()

    /** Hardware operations on the meter need its transponder, so they are offered only when one exists. */
    val isHardwareMenuEnabled: Boolean get() = collectionMethodScenario == CollectionMethodScenario.TransponderCreated

    /**
     * The label says MeterAttributes and each field is listed by hand.
     */
    override fun toString(): String {
        return "MeterAttributes(meterMiu=$meterMiu, collectionMethodScenario=$collectionMethodScenario, " +
                "meterMiuDetailsData=$meterMiuDetailsData, isRadianConfiguration=$isRadianConfiguration, " +
                "hasReplacedMiu=$hasReplacedMiu, miuIsEmbedded=$miuIsEmbedded, " +
                "isPointToPointInDriveBy=$isPointToPointInDriveBy, isRFCTValid=$isRFCTValid, " +
                "isNFCValid=$isNFCValid, meterSerial=$meterSerial, isTamperResettable=$isTamperResettable, " +
                "isMissingEncryptionKey=$isMissingEncryptionKey, canOpenLeakMonitor=$canOpenLeakMonitor, " +
                "currentSavedReadType=$currentSavedReadType)"
    }
}
