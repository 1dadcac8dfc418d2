/*
 * Holds the meter attributes derived from SyviVikParameters in one state flow. hoist builds the
 * first value, and updateWithBackgroundChange replaces it with a fresh value from the same
 * mapping, so both paths give identical attributes for identical parameters.
 */
package com.norvezo.syvivik.state

import com.norvezo.syvivik.domain.formdata.SyviVikParameters
import com.norvezo.domain.CurrentSavedReadType
import com.norvezo.syvivik.domain.wirelessreading.CollectionMethodScenario
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class SyviVikAttributesHolder internal constructor(val attributes: MutableStateFlow<MeterAttributes2>) {
    fun updateWithBackgroundChange(syviVikParameters: SyviVikParameters) {
        // The previous value is ignored and replaced whole, so no field survives from the old
        // attributes.
        attributes.update { meterAttributes(syviVikParameters) }
    }

    companion object {
        /**
         * Arguments are positional and must follow MeterAttributes2's parameter order; miuNumber
         * comes from meterMiuDetailsData, which is also passed in full.
         */
        private fun meterAttributes(
            syviVikParameters: SyviVikParameters,
        ) : MeterAttributes2 = MeterAttributes2(
            syviVikParameters.meterMiuDetailsData.miuNumber,
            syviVikParameters.collectionMethodScenario,
            syviVikParameters.meterMiuDetailsData,
            syviVikParameters.isRadianConfiguration,
            syviVikParameters.isMiuReplacement,
            syviVikParameters.isEmbeddedMiu,
            syviVikParameters.pointToPointDuringDriveBy,
            syviVikParameters.isRFCTValid,
            syviVikParameters.isNFCValid,
            syviVikParameters.serial,
            syviVikParameters.isTamperResettable,
            syviVikParameters.isShowMissingEncryptionKey,
            syviVikParameters.canOpenLeakMonitor,
            syviVikParameters.currentSavedReadType,
        )

        fun hoist(
            syviVikParameters: SyviVikParameters
        ): SyviVikAttributesHolder =
            SyviVikAttributesHolder(MutableStateFlow(meterAttributes(syviVikParameters)))
    }
}
