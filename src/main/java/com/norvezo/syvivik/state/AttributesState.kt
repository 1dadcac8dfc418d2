/*
 * Holds one MeterAttributes snapshot in a MutableStateFlow, built from SyviVikParameters. hoist
 * creates the holder with an initial snapshot, and updateWithBackgroundChange later replaces it
 * from fresh parameters through the same private mapping, so both paths produce attributes shaped
 * the same way.
 */
package com.norvezo.syvivik.state

import com.norvezo.syvivik.domain.formdata.SyviVikParameters
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class AttributesState(
    val attributes: MutableStateFlow<MeterAttributes>
) {
    companion object {
        fun hoist(
            syviVikParameters: SyviVikParameters,
        ) = AttributesState(
            MutableStateFlow(syviVikParameters.meterAttributes()),
        )

        /**
         * Copies fields in constructor order; miuNumber is taken from meterMiuDetailsData, which
         * is also passed whole.
         */
        private fun SyviVikParameters.meterAttributes() =
            MeterAttributes(
                meterMiuDetailsData.miuNumber,
                collectionMethodScenario,
                meterMiuDetailsData,
                isRadianConfiguration,
                isMiuReplacement,
                isEmbeddedMiu,
                pointToPointDuringDriveBy,
                isRFCTValid,
                isNFCValid,
                serial,
                isTamperResettable,
                isShowMissingEncryptionKey,
                canOpenLeakMonitor
            )
    }

    fun updateWithBackgroundChange(syviVikParameters: SyviVikParameters) {
        // Replaces the whole value rather than merging, so any edit made to the previous snapshot
        // is lost.
        attributes.update { syviVikParameters.meterAttributes() }
    }
}
