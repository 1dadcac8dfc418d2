/*
 * Carries the data for one survey task: account and property details, meter identifiers, route and
 * last-reading data, notes, and the option lists for meter brands, sizes and location codes. Every
 * property is a @JvmField, so it compiles to a plain Java field with no getter. That lets
 * nameToField find each one through declaredFields and lets fieldValueForName read it by its name
 * string. fieldToValue is a string lookup that whatFieldNameReferencesTheseOptions reads with a
 * key.
 */
package com.norvezo.reader.rdc.rdcapi

import java.lang.reflect.Field

class RdcTaskProperties {
    @JvmField var accountRef: String? = null
    @JvmField var accountName: String? = null
    @JvmField var accountAddress: String? = null
    @JvmField var accountNote: String? = null
    @JvmField var propertyAddress: String? = null

    @JvmField var miu: String? = null
    @JvmField var serial: String? = null
    @JvmField var lid = 0
    @JvmField var nominalSize = 0
    @JvmField var tags: String? = null

    @JvmField var brand = 0
    @JvmField var routeName: String? = null
    @JvmField var routeSequence = 0
    @JvmField var lastReadingIndex: String? = null
    @JvmField var lastReadingDate: String? = null
    @JvmField var lastReadingType: String? = null

    @JvmField var reqComment: String? = null
    @JvmField var comment: String? = null
    @JvmField var specialInstruction: String? = null
    @JvmField var safeguardNotice: String? = null
    @JvmField var replacingMeter = false
    @JvmField var replacingMiu = false
    @JvmField var collectionMethod: String? = null

    @JvmField var meterBrands: List<MeterBrandRdcOption> = emptyList()
    @JvmField var meterSizes: List<MeterSizeRdcOption> = emptyList()
    @JvmField var locationCodes: List<LocationCodeRdcOption> = ArrayList()
    @JvmField var fieldToValue: Map<String, String> = emptyMap()

    /**
     * Returns null when the key is absent from fieldToValue.
     */
    fun whatFieldNameReferencesTheseOptions(fieldNameOfOptions: String): String? {
        return fieldToValue[fieldNameOfOptions]
    }

    // reads a property of this object by its field name via reflection
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T> fieldValueForName(name: String): T? {
        // Gives null if no field has that name or its value is not a T. For example,
        // fieldValueForName<Int>("lid") returns 0 by default, but fieldValueForName<String>("lid")
        // returns null because the boxed Int is not a String.
        return nameToField[name]?.get(this) as? T
    }

    /**
     * The three option types implement this so they can be handled alike as name and id pairs.
     */
    interface INameId {
        val name: String
        val id: Int
    }

    class MeterBrandRdcOption(override val name: String, override val id: Int) : INameId
    class MeterSizeRdcOption(override val name: String, override val id: Int) : INameId
    class LocationCodeRdcOption(override val name: String, override val id: Int) : INameId

    companion object {
        /**
         * Built once on first use, without locking. A first access from two threads at the same
         * time is not guarded.
         */
        val nameToField: Map<String, Field> by lazy(LazyThreadSafetyMode.NONE) { // default is thread safe
            RdcTaskProperties::class.java.declaredFields.associateBy { it.name }
        }
    }
}
