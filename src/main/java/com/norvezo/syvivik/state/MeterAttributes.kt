/*
 * Holds an immutable snapshot of one meter's identifiers, collection scenario, detail data and
 * capability flags, with the value equality and copy that a data class provides.
 */
package com.norvezo.syvivik.state

import com.norvezo.domain.CurrentSavedReadType
import com.norvezo.syvivik.domain.wirelessreading.CollectionMethodScenario
import com.norvezo.syvivik.domain.formdata.MeterMiuDetailsData

/**
 * All fourteen properties are non-null, so every value must be known when a snapshot is built.
 */
data class MeterAttributes(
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
    val currentSavedReadType: CurrentSavedReadType,
)
