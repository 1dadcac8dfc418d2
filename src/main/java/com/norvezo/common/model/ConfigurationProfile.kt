/*
 * Wraps a MeterProfile database entity and exposes its fields read-only, plus raw profile text
 * that is loaded on demand. getProfile asks the route's profile DAO for the text when the entity
 * holds the placeholder, then writes it back to the entity so later calls skip the query. The
 * companion maps a CollectionMethod to the set of miuType strings whose profiles suit it, which
 * ConfigurationProfiles uses for filtering.
 */
package com.norvezo.common.model

import app.db.MeterProfile
import com.google.common.base.Strings
import com.google.common.collect.Sets
import com.norvezo.common.model.route.Route
import com.norvezo.reader.db.model.CollectionMethod

class ConfigurationProfile(configProfile: MeterProfile) {
    /**
     * The entity is held by reference, so the rawProfile that getProfile stores is also seen by
     * any other holder of the same MeterProfile.
     */
    private val configProfileEntity : MeterProfile = configProfile

    val cpid: Int
        get() {
            return configProfileEntity.cpid
        }

    val miuType: String
        get() {
            return configProfileEntity.miuType
        }

    fun getProfile(route: Route): String
    {
        var rawProfile = configProfileEntity.rawProfile

        if (rawProfile == "...") // Marker that the raw profile was not loaded; fetch it from the database
        {
            rawProfile = route.configProfileDao.getRawProfileByCpid(configProfileEntity.cpid)

            // Storing the text back means the DAO is queried at most once per entity; the route
            // argument is only used on that first call.
            configProfileEntity.rawProfile = rawProfile
        }
        return rawProfile
    }

    val profileName: String
        get() {
            return configProfileEntity.profileName
        }

    val profileType: Int
        get() {
            return configProfileEntity.profileType
        }

    val norvezoName: String
        get() {
            return configProfileEntity.norvezoName
        }

    override fun toString(): String {
        // nullToEmpty handles a null norvezoName, and trim drops the leading space when it is
        // empty: "" + " " + "P1" gives "P1".
        return (Strings.nullToEmpty(configProfileEntity.norvezoName) + " " + configProfileEntity.profileName).trim()
    }

    companion object {
        /**
         * Four collection methods share one set, two share the next and one has its own; any other
         * method gets a new empty set, so filtering by it yields no profiles.
         */
        fun miuTypesForCollectionMethod(cm: CollectionMethod): Set<String> {
            val miuTypes: Set<String>
            when (cm) {
                CollectionMethod.EverBluEnhanced, CollectionMethod.AnyquestEnhanced, CollectionMethod.AnyquestBasic, CollectionMethod.Cyble -> miuTypes = AQ_CYBLE_ENHANCED
                CollectionMethod.PulseEnhanced, CollectionMethod.PulseRF -> miuTypes = AQ_PULSE_ENHANCED
                CollectionMethod.Intelis -> miuTypes = AQ_INTELIS
                else -> miuTypes = Sets.newHashSet()
            }
            return miuTypes
        }

        private val AQ_CYBLE_ENHANCED: Set<String> = Sets.newHashSet("AQ Cyble Enhanced", "AQ/EB Cyble Enhanced", "CybleEnhanced", "AnyQuest Enhanced", "Cyble", "CybleRF", "Cyble RF", "CybleBasic", "AQ Cyble Basic", "Birdz G2/G3")
        private val AQ_PULSE_ENHANCED: Set<String> = Sets.newHashSet("PulseEnhanced", "Pulse Enhanced", "AQ Pulse Enhanced", "AQ/EB Pulse Enhanced")
        private val AQ_INTELIS: Set<String> = Sets.newHashSet("IntelisRfMiu", "Intelis")

        const val PROFILE_TYPE_CONFIGURATION = 1
        const val PROFILE_TYPE_PROVISIONING = 2
    }
}
