/*
 * Keeps the attributes shown for a meter in one observable flow, and builds each value wholly from
 * a SyviVikParameters snapshot. hoist creates the holder with the first snapshot.
 * updateWithBackgroundChange swaps in a freshly built value when the parameters change. Observers
 * of attributes see each rebuild as a new value unless it equals the old one.
 */
package com.norvezo.syvivik.state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import com.norvezo.syvivik.domain.formdata.SyviVikParameters

/**
 * Deals with meter attributes
 */
class MeterAttributesState(
    val attributes: MutableStateFlow<MeterAttributes2>
) {

    fun updateWithBackgroundChange(syviVikParameters: SyviVikParameters) {
        // The previous value is ignored and every field is recomputed, so nothing written directly
        // to the flow survives a background change.
        attributes.update {
            meterAttributes(syviVikParameters)
        }
    }

    companion object {

        /**
         * Several fields are renamed on the way, for example isMiuReplacement becomes
         * hasReplacedMiu and isShowMissingEncryptionKey becomes isMissingEncryptionKey. meterMiu
         * repeats the MIU number already held inside meterMiuDetailsData.
         */
        private fun meterAttributes(syviVikParameters: SyviVikParameters): MeterAttributes2 {
            return MeterAttributes2(
                meterMiu = syviVikParameters.meterMiuDetailsData.miuNumber,
                collectionMethodScenario = syviVikParameters.collectionMethodScenario,
                meterMiuDetailsData = syviVikParameters.meterMiuDetailsData,
                isRadianConfiguration = syviVikParameters.isRadianConfiguration,
                hasReplacedMiu = syviVikParameters.isMiuReplacement,
                miuIsEmbedded = syviVikParameters.isEmbeddedMiu,
                isPointToPointInDriveBy = syviVikParameters.pointToPointDuringDriveBy,
                isRFCTValid = syviVikParameters.isRFCTValid,
                isNFCValid = syviVikParameters.isNFCValid,
                meterSerial = syviVikParameters.serial,
                isTamperResettable = syviVikParameters.isTamperResettable,
                isMissingEncryptionKey = syviVikParameters.isShowMissingEncryptionKey,
                canOpenLeakMonitor = syviVikParameters.canOpenLeakMonitor,
                currentSavedReadType = syviVikParameters.currentSavedReadType
            )
        }

        fun hoist(
            syviVikParameters: SyviVikParameters
        ) = MeterAttributesState(
            attributes = MutableStateFlow(
                value = meterAttributes(
                    syviVikParameters = syviVikParameters
                )
            )
        )

    }
}
