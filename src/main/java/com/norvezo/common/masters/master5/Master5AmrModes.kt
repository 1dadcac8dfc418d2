package com.norvezo.common.masters.master5

import com.norvezo.common.model.Meter
import com.norvezo.common.model.route.AMRModes
import com.norvezo.common.model.route.getAmrModeFromCollectionMethod
import com.norvezo.common.reading.itron.cyble5.Cyble5AmrMode
import com.norvezo.common.reading.itron.intelisCellular.IntelisCellularAmrMode
import com.norvezo.common.reading.itron.intelisV2.IntelisV2AmrMode
import com.norvezo.reader.db.model.AMRMode
import com.norvezo.reader.db.model.CollectionMethod

/**
 * A convenience class to make directly using the right `AMRMode` easier.
 */
class Master5AmrModes(
        val cyble5AmrMode: Cyble5AmrMode?,
        val intelisV2AmrMode: IntelisV2AmrMode?,
        val intelisCellularMode: IntelisCellularAmrMode?
) {

    /**
     * If either the Cyble5 or the IntelisV2 mode has requested automatic time synchronization
     */
    val automaticTimeSynchronization = cyble5AmrMode?.automaticTimeSynchronization == true ||
                    intelisV2AmrMode?.automaticTimeSynchronization == true

    var initDone = true

    /** Instantiate a wrapper from the provided rules */
    companion object {

        /**
         * The default (fallback) AMRMode
         */
        val master5OneWayAMRMode = Master5OneWayAMRMode()

        /** Instantiate a wrapper for a single meter */
        @JvmStatic
        fun forMeter(meter: Meter): Master5AmrModes {
            // Use the AMRMode directly from the meter if possible
            val m = meter.amrMode ?: getAmrModeFromCollectionMethod(meter.collectionMethod)
            // Each cast gives null unless m is of that type, so a null or unrelated mode leaves
            // all three fields null.
            return Master5AmrModes(
                    m as? Cyble5AmrMode,
                    m as? IntelisV2AmrMode,
                    m as? IntelisCellularAmrMode
            )
        }

        /** Instantiate a wrapper from a more global AMRModes. */
        @JvmStatic
        fun fromAMRModes(routeAMRModes: AMRModes)  =
                Master5AmrModes(routeAMRModes.getByVendorType("itroncyble5") as? Cyble5AmrMode,
                        routeAMRModes.getByVendorType("itronintelisv2") as? IntelisV2AmrMode,
                        routeAMRModes.getByVendorType("itroninteliscellular") as? IntelisCellularAmrMode
        )
    }

    /** Find the appropriate AMRMode for the meter's collection method. If it can't be found, fallback to the default. */
    fun getAMRMode(collectionMethod: CollectionMethod): AMRMode? {
        // A listed collection method returns its own field even when that field is null; only
        // unlisted methods get the one-way fallback.
        return when (collectionMethod) {
            CollectionMethod.IntelisV2Mobile,
            CollectionMethod.IntelisV2Lora,
            CollectionMethod.IntelisV2Sigfox -> intelisV2AmrMode
            CollectionMethod.IntelisNBIoT -> intelisCellularMode
            CollectionMethod.Cyble5Mobile868,
            CollectionMethod.Cyble5Lora,
            CollectionMethod.Cyble5SigFox,
            CollectionMethod.Cyble5Mobile434,
            CollectionMethod.Cyble5Mobile920 -> cyble5AmrMode
            else -> master5OneWayAMRMode
        }
    }
}
