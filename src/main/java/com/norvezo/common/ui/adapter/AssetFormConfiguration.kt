/*
 * Lists the asset form fields, each pairing the key used to find it in JSON with a separate key
 * that, when found in a suppressed set, disables the field. A companion map resolves entries from
 * their JSON key.
 */
package com.norvezo.common.ui.adapter

/**
 * An enumeration of the values defined in json that define configuration values for asset forms
 */
enum class AssetFormConfiguration(val jsonKey: String, val disableKey: String) {
    meterComment("MeterComment", "rdr-new-mcomm"),
    meterSerial("MeterSerial", "rdr-crtdserial"),
    miu("Miu", "rdr-crtdmiu"),
    sequence("Sequence", "rdr-crtdseq"),
    meterFormat("meterFormat", "meterformat"),
    meterBrand("meterBrand", "rdr-crtdmake"),
    meterModel("meterModel", "metermodel"),
    meterSize("meterSize", "metersize"),
    lid("Lid", "lid"),
    phoneNumber("PhoneNumber", "phonenumber"),
    accountName("AccountName", "rdr-ac-name"),
    locationType("LocationType", "crtd-mltid"),
    cmid("Cmid", "rdr-cmid"),
    occupierStatus("OccupierStatus", "rdr-ocstat"),
    firstMeterNote("FirstMeterNote", "rdr-firstmeternote"),
    meterGps("MeterGps", "meter-gps"),
    domestic("Domestic", "rdr-domestic"),
    what3Words("MeterW3W", "rdr-meter-w3w"),
    pipeType("PipeType", "pipetype"),
    wasteWaterScheme("WasteScheme", "wastescheme");

    /**
     * Enabled unless its disableKey is in suppressedFields, so an empty set leaves every field
     * enabled; the match is exact and case-sensitive.
     */
    fun isFieldEnabled(suppressedFields: Set<String>): Boolean {
        return !suppressedFields.contains(disableKey)
    }

    companion object {
        private val map: HashMap<String, AssetFormConfiguration> = HashMap()
        /**
         * Filled once when the companion initialises and keyed on jsonKey, not disableKey or the
         * enum name; forKey returns null for any unknown key.
         */
        init { for (value in values()) map[value.jsonKey] = value }
        @JvmStatic
        fun forKey(key: String): AssetFormConfiguration? { return map[key] }
    }
}
