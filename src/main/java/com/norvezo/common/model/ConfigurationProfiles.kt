/*
 * Collects ConfigurationProfile objects together with the reason each was added, and keeps two
 * maps for lookup. add writes to the list and both maps. The filter methods build a new collection
 * with the same route, holding the profiles whose miuType is in a given set, in the original
 * order. loadFromDb fills the collection from entities without their raw text, which
 * ConfigurationProfile.getProfile fetches later.
 */
package com.norvezo.common.model

import com.norvezo.common.model.route.Route
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.utils.StringUtils2

/**
 * Keeps profiles in insertion order, with lookups by norvezoName and by cpid. The route may be
 * null, but loadFromDb then throws.
 */
class ConfigurationProfiles (route: Route?, contentDescription: String)
{
    private  val route: Route? = route
    private val contentDescription: String = contentDescription
    private val sourceList: MutableList<SourcedConfigurationProfile> = mutableListOf()
    private val norvezoNameToProfile: MutableMap<String, ConfigurationProfile?> = mutableMapOf()
    /**
     * A duplicate norvezoName or cpid replaces the earlier map entry, while sourceList keeps both,
     * so getSize can exceed the number of distinct keys.
     */
    private val cpidToProfile: MutableMap<Int, ConfigurationProfile?> = mutableMapOf()

    /**
     * Always returns true; duplicates are never rejected.
     */
    fun add(profile: ConfigurationProfile, reason: ProfileSource): Boolean {
        sourceList.add(SourcedConfigurationProfile(profile, reason))
        norvezoNameToProfile[profile.norvezoName] = profile
        cpidToProfile[profile.cpid] = profile
        return true
    }

    fun filterByCollectionMethod(cm: CollectionMethod): ConfigurationProfiles {
        val miuTypes: Set<String> = ConfigurationProfile.Companion.miuTypesForCollectionMethod(cm)
        return filterByMiuTypes(miuTypes)
    }

    fun filterByMiuTypes(miuTypes: Set<String>): ConfigurationProfiles {
        val ret = ConfigurationProfiles(route, "Miu " + StringUtils2.join(" ", miuTypes))
        for (p in sourceList) {
            if (miuTypes.contains(p.profile.miuType)) {
                // Every copied profile is tagged ByMiuTypes, and its original source is not
                // carried over.
                ret.add(p.profile, ProfileSource.ByMiuTypes)
            }
        }
        return ret
    }

    fun getByCpid(cpid: Int): ConfigurationProfile? {
        return cpidToProfile[cpid]
    }

    fun getByNorvezoName(norvezoName: String): ConfigurationProfile? {
        return norvezoNameToProfile[norvezoName]
    }

    val profileSource: List<SourcedConfigurationProfile>
        get() = sourceList

    val profiles: List<ConfigurationProfile>
        get() = sourceList.map{it.profile}.filterNotNull()

    fun getSize(): Int { return sourceList.size }

    val isEmpty: Boolean
        get() = sourceList.isEmpty()

    val isNotEmpty: Boolean
        get() = !sourceList.isEmpty()


    fun loadFromDb() {
        // Each call appends every entity again, so calling it twice lists each profile twice.
        for (entity in route!!.configProfileDao.allWithoutRawProfile) {
            add(ConfigurationProfile(entity!!), ProfileSource.FromDb)
        }
    }

    /**
     * For example, a description "All" with 12 entries gives "All 12".
     */
    override fun toString(): String { return "$contentDescription ${sourceList.size}"  }

}
