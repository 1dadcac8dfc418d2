/*
 * Picks the configuration profiles a meter may use. It looks up profile ids in the profile
 * collection of the singleton Route and keeps only the profiles that Meter.isProfileValid accepts.
 * Ids come from a scheduled route purpose (its cpids or its provisioning list) or, as a fallback,
 * from every profile at route level. Each kept profile is added to a ConfigurationProfiles result
 * and tagged with a ProfileSource that records where it came from. The public get* entry points
 * create a new result on each call, while the shared helpers fill a result passed in by the
 * caller. Exceptions during lookups are logged and swallowed, so callers get whatever was
 * collected before the failure.
 */
package com.norvezo.common.utils

import app.db.ScheduledRoutePurpose
import com.norvezo.common.model.ConfigurationProfile
import com.norvezo.common.model.ConfigurationProfiles
import com.norvezo.common.model.Meter
import com.norvezo.common.model.ProfileSource
import com.norvezo.common.model.route.Route
import org.slf4j.Logger
import org.slf4j.LoggerFactory

object MeterToConfigProfileValidator {
    private val log: Logger = LoggerFactory.getLogger(MeterToConfigProfileValidator::class.java)

    /**
     * Check if the profile is valid for MIU type.
     */
    @JvmStatic
    fun isMiuTypeValidForProfile(
        profile: ConfigurationProfile?,
        miuType: String?
    ): Boolean {
        // A null profile, such as the result of looking up an unknown cpid, is never valid.
        if (profile == null) {
            return false
        }
        // The match needs exact string equality, so a null miuType is rejected even when the
        // profile's own miuType is null.
        if (miuType != null && miuType == profile.miuType) {
            return true
        }
        return false
    }

    /**
     * Check if the profile is valid for specified meter.
     */
    fun isMeterValidForProfile(
        profile: ConfigurationProfile?,
        meter: Meter
    ): Boolean {
        // Rejecting null here lets the lookup loops pass getByCpid results straight in without
        // checking them first.
        if (profile == null) {
            return false
        }
        // return meter *may* have this profile installed.
        return meter.isProfileValid(profile)
    }

    /**
     * Goes through profileIds in order and appends each profile the meter accepts, tagged with
     * profileReason. It returns the same result object it was given. Ids with no matching profile
     * are skipped, and a null array leaves the result unchanged.
     */
    private fun getProfilesFromSource(
        meter: Meter,
        profileReason: ProfileSource,
        profileIds: IntArray?,
        result: ConfigurationProfiles
    ): ConfigurationProfiles {
        if (profileIds == null) {
            return result
        }
        try {
            val route = Route.getInstance()
            // get profiles configured for the purpose
            for (i in profileIds) {
                val profile = route.configurationProfiles.getByCpid(i)

                if (isMeterValidForProfile(profile, meter)) {
                    // The !! cannot throw here, because isMeterValidForProfile has already
                    // returned false for a null profile.
                    result.add(profile!!, profileReason)
                }
            }
        } catch (e: Exception) {
            // An exception ends the loop early, but profiles added before it stay in the result.
            log.error("profile error", e)
        }
        return result

    }

    /**
     * Only the profiles from the meter's purpose are tried at first, and the route-level profiles
     * are scanned only if none of those pass, so the result never mixes the two sources. For
     * example, if the purpose lists cpids 5 and 7 and the meter accepts neither, every route
     * profile is checked instead.
     */
    fun getNonProvisioningProfilesFallbackToRoute(meter: Meter): ConfigurationProfiles {
        // remember all candidates
        val resultProfiles = ConfigurationProfiles(Route.getInstance(), "for meter " + meter.id)

        try {
            // filter by purpose
            val route = Route.getInstance()
            getNonProvisioningProfilesOnPurpose(meter, route, resultProfiles)

            if (resultProfiles.isEmpty) {
                val route2 = Route.getInstance()
                getNonProvisioningProfilesOnRoute(meter, route2, resultProfiles)
            }
        } catch (e: Exception) {
            log.error("Error retrieving non provisioning profiles for meter mid :{}", meter.mid, e)
        }

        return resultProfiles

    }


    /**
     * Reads the purpose from the meter itself rather than taking one as a parameter. A null
     * purpose gives an empty id array, so nothing is added.
     */
    fun getNonProvisioningProfilesOnPurpose(
        meter: Meter,
        route: Route,
        result: ConfigurationProfiles
    ) {
        try {
            // get profiles configured for the purpose
            val srp = meter.scheduledRoutePurpose
            val cpids = srp?.cpids ?: IntArray(0)
            for (i in cpids) {
                val profile = route.configurationProfiles.getByCpid(i)
                val profileId = profile?.profileType
                // Only profiles whose type equals ProfileType.CONFIGURATION's value are kept;
                // profiles of any other type are skipped even if the meter would accept them.
                if (profileId != null
                    && profileId == ProfileType.CONFIGURATION.profileType
                ) {
                    if (profile != null && isMeterValidForProfile(profile, meter)) {
                        result.add(profile, ProfileSource.NonProvisioningProfileOnPurpose)
                    }
                }
            }
        } catch (e: Exception) {
            log.error("profile error", e)
        }
    }

    /**
     * Checks every profile defined on the route, with no id list to narrow the scan, and applies
     * the same configuration-type and meter checks as the on-purpose lookup.
     */
    fun getNonProvisioningProfilesOnRoute(
        meter: Meter,
        route: Route,
        result: ConfigurationProfiles
    ) {
        try {
            // profiles configured at route level
            for (profile in route.configurationProfiles.profiles) {
                val profileId = profile?.profileType
                if (profileId != null
                    && profileId == ProfileType.CONFIGURATION.profileType
                ) {
                    if (profile != null && isMeterValidForProfile(profile, meter)) {
                        result.add(profile, ProfileSource.NonProvisioningProfileOnRoute)
                    }
                }
            }
        } catch (e: Exception) {
            log.error("profile error", e)
        }
    }

    /**
     * Unlike the non-provisioning lookups, this applies no profile-type filter: any listed cpid
     * whose profile the meter accepts is returned.
     */
    fun getProfilesForPurpose(
        scheduledRoutePurpose: ScheduledRoutePurpose,
        meter: Meter,
    ): ConfigurationProfiles {
        val resultProfiles = ConfigurationProfiles(Route.getInstance(), "for meter " + meter.id)
        try {

            // get profiles configured for the purpose
            val profileIds = scheduledRoutePurpose.cpids
            return getProfilesFromSource(meter, ProfileSource.ProfileForPurpose, profileIds, resultProfiles)
        } catch (e: Exception) {
            log.error("profile error", e)
        }
        return resultProfiles
    }

    /**
     * Uses the purpose's provisioning id list instead of its cpids. It has no try block of its
     * own, so only the helper's catch covers the lookup loop.
     */
    fun getProvisionningProfilesForMeter(scheduledRoutePurpose: ScheduledRoutePurpose, meter: Meter): ConfigurationProfiles {
        val route = Route.getInstance()
        // remember all candidates
        val resultProfiles = ConfigurationProfiles(route, "for meter " + meter.id)

        val profileIds = scheduledRoutePurpose.provisionningConfigProfiles
        return getProfilesFromSource(meter, ProfileSource.ProvisionningProfileForMeter, profileIds, resultProfiles)
               ?:ConfigurationProfiles(route,"empty")
    }
}
