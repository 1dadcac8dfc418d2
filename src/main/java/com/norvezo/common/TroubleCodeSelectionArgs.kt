/*
 * Describes which trouble codes a picker may offer and filters a route's codes by those rules. The
 * meter is looked up from meterId at construction and again after deserialization, because the
 * field is transient and is not written out. A category code is accepted when any of its children
 * passes. A leaf code must match the skip or trouble flag and the tag filters.
 */
package com.norvezo.common

import com.norvezo.common.model.Meter
import com.norvezo.common.model.RouteTroubleCodes
import com.norvezo.common.model.TroubleCode
import com.norvezo.common.model.route.Route
import java.io.ObjectInputStream
import java.io.Serializable
import java.util.ArrayList

data class TroubleCodeSelectionArgs @JvmOverloads constructor(
        val meterId: Int? = null,
        val multiselect: Boolean = true,
        val selectSkipCode: Boolean = true,
        val selectTroubleCode: Boolean = true,
        val mustHaveTags: Array<String> = arrayOf(),
        val mustNotHaveTags: Array<String> = arrayOf(),
        var selectedCategory: TroubleCode? = null) : Serializable {
    @Transient
    var meter: Meter? = null
    init {
        fetchMeter()
    }
    private fun fetchMeter() {
        if(meter == null) {
            if (meterId != null) {
                meter = Route.getMeterByMid(meterId)
            }
        }
    }
    /**
     * Java serialization hook; without it, meter would remain null after deserialization.
     */
    private fun readObject(inStream: ObjectInputStream) {
        inStream.defaultReadObject()
        fetchMeter()
    }

    fun accepts(routeTroubleCodes: RouteTroubleCodes, code: TroubleCode): Boolean {
        if(code.type == "category") {
            // Recurses through the children, so a category with no accepted children, or with no
            // children at all, is rejected.
            return routeTroubleCodes.getChildren(code).any { accepts(routeTroubleCodes, it) }
        } else {
            if (code.isSkipCode) {
                if (!selectSkipCode) return false
            } else {
                if (!selectTroubleCode) return false
            }
            if (!code.tags.containsAll(mustHaveTags))
                return false
            if (code.tags.containsAny(mustNotHaveTags))
                return false
        }
        return true
    }

    fun filter(routeTroubleCodes: RouteTroubleCodes): ArrayList<TroubleCode> {
        // With no selected category, the list from toNonChildList is filtered; otherwise only the
        // selected category's children are filtered.
        val codes = selectedCategory?.let { routeTroubleCodes.getChildren(it) } ?: routeTroubleCodes.toNonChildList()
        return codes.filterTo(arrayListOf()) { accepts(routeTroubleCodes, it) }
    }
}
