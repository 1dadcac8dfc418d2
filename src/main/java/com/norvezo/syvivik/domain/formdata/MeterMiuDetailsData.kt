/*
 * Holds a meter and MIU record as plain strings. It also provides a shared EMPTY instance with
 * every field blank, which isNotEmpty compares against using data-class equality.
 */
package com.norvezo.syvivik.domain.formdata

data class MeterMiuDetailsData(
    val displaySerial: String,
    val connectionRef: String,
    val meterTags: String,
    val comment: String,
    val secondaryComment: String,
    val miuNumber: String,
    val miuInstallationDate: String,
    val readMethod: String,
    val meterType: String,
    val dma: String,
    val meterLocation: String,
    val propertyRef: String,
    val owner: String,
    val sequence: String,
    val chamber: String,
    val chamberSurrounding: String,
    val connectionCategory: String,
    val meterGroup: String,
    val suppressedFromBilling: String,
    val note1: String = "",
    val note2: String = "",
    val note3: String = "",
    val note4: String = "",
) {
    /**
     * Uses data-class equals, so this returns true when any field differs from blank, including
     * the four notes; a record with only note1 set still counts as not empty.
     */
    fun isNotEmpty(): Boolean = this != EMPTY

    companion object {
        /**
         * The four note fields take their blank defaults here, so every field of EMPTY is an empty
         * string.
         */
        val EMPTY = MeterMiuDetailsData(
            displaySerial = "",
            connectionRef = "",
            meterTags = "",
            comment = "",
            secondaryComment = "",
            miuNumber = "",
            miuInstallationDate = "",
            readMethod = "",
            meterType = "",
            dma = "",
            meterLocation = "",
            propertyRef = "",
            owner = "",
            sequence = "",
            chamber = "",
            chamberSurrounding = "",
            connectionCategory = "",
            meterGroup = "",
            suppressedFromBilling = ""
        )
    }
}
