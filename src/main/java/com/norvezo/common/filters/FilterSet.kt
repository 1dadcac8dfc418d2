/*
 * Holds the current filtering choices as an immutable value: the selected filters and a pruned
 * tree of them, text search options, tags, filter strings, collection methods and a due date.
 * newGson writes each MeterFilter as its settings key, so the set round-trips through JSON.
 */
package com.norvezo.common.filters

import com.google.gson.Gson
import com.norvezo.common.model.dao.SearchType
import com.norvezo.common.utils.Equatable
import com.norvezo.common.utils.JodaDateTimeSerializer
import com.norvezo.reader.db.model.CollectionMethod

import java.io.Serializable

import org.joda.time.DateTime

data class FilterSet(

    // tree to display selected filters in the proper mirror image of the filter tree
    val filtersTree: MeterFilter = EmptyFilter.instance,

    val selectedFilters: Set<MeterFilter> = setOf(),

    val searchText: String = "",
    val searchType: SearchType = SearchType.Contains,
    val meterTextFields: Set<MeterTextField> = MeterTextField.all, // where to search for searchText

    val filterStrings: Set<String> = setOf(),
    val meterTags: Set<String> = setOf(),
    val collectionMethods: Set<CollectionMethod> = setOf(),
    val dueDate: DateTime? = null
) : Equatable<FilterSet>, Serializable {
    /**
     * searchType and meterTextFields are not checked, so a set that differs only in those still
     * counts as empty.
     */
    fun isEmpty(): Boolean {
        return searchText.isEmpty() &&
            selectedFilters.isEmpty() &&
            meterTags.isEmpty() &&
            filterStrings.isEmpty() &&
            meterTags.isEmpty() &&
            collectionMethods.isEmpty() &&
            dueDate == null
    }

    /**
     * Only text search, tags and filter strings make this true. Selected filters, collection
     * methods and the due date do not.
     */
    fun requiresSqlQuery(): Boolean {
        return searchText.isNotEmpty() ||
                meterTags.isNotEmpty() ||
                filterStrings.isNotEmpty()
    }
    /**
     * Computed once at construction. toShort keeps only the low 16 bits of each cmid.
     */
    val collectionMethodsInts: List<Short> = collectionMethods.map { it.cmid.toShort() }

    override fun <T> contentEquals(other: T): Boolean = this == other

    companion object {
        fun newGson(): Gson {
            return Gson().newBuilder()
                .registerTypeAdapterFactory(PrivoMexSerializer)
                .registerTypeAdapter(DateTime::class.java, JodaDateTimeSerializer)
                .create()
        }
    }
}
