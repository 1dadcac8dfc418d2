/*
 * Collects the meter and customer fields of an asset form section into an immutable
 * AssetSectionData. Callers fill a mutable Builder through chainable setters that accept nulls,
 * then call build(), which normalises the values. Absent text becomes an empty string. Brand,
 * model, size, format, location code and location type ids that are null or not above zero become
 * null. Sequence, occupier status and property type are copied as given, and the GPS point goes
 * through takeIfNotNullIsland before it is stored.
 */
package com.norvezo.syvivik.domain.assetformdata

import com.norvezo.domain.LatLon

data class AssetSectionData(
    val meterSerial: String,
    val meterComment: String,
    val meterMiu: String,
    val meterSequence: Int?,
    val meterFormatId: Int?,
    val meterBrandId: Int?,
    val meterModelId: Int?,
    val meterSizeId: Int?,
    val locationCodeId: Int?,
    val meterNote: String,
    val what3Words: String,
    val occupierStatus: Int?,
    val phoneNumber: String,
    val accountName: String,
    val locationTypeId: Int?,
    val meterGps: LatLon?,
    val propertyType: Int?
) {
    /**
     * Holds nullable values until build(). Each setter overwrites its field and returns this
     * builder, so the last call for a field wins. build() does not reset anything, so the same
     * builder can be built again.
     */
    class Builder {
        private var meterSerial: String? = null
        private var meterComment: String? = null
        private var meterMiu: String? = null
        private var meterSequence: Int? = null
        private var meterFormatId: Int? = null
        private var meterBrandId: Int? = null
        private var meterModelId: Int? = null
        /**
         * Named meterSize here, but build() passes it on as meterSizeId.
         */
        private var meterSize: Int? = null
        private var locationCodeId: Int? = null
        private var meterNote: String? = null
        private var what3Words: String? = null
        private var occupierStatus: Int? = null
        private var phoneNumber: String? = null
        private var accountName: String? = null
        private var locationTypeId: Int? = null
        private var meterGps: LatLon? = null
        private var propertyType: Int? = null

        fun setMeterSerial(serial: String?) = apply { meterSerial = serial }
        fun setMeterComment(comment: String?) = apply { meterComment = comment }
        fun setMeterMiu(miu: String?) = apply { meterMiu = miu }
        fun setMeterSequence(sequence: Int?) = apply { meterSequence = sequence }
        fun setMeterFormatId(id: Int?) = apply { meterFormatId = id }
        fun setMeterBrandId(id: Int?) = apply { meterBrandId = id }
        fun setMeterModelId(id: Int?) = apply { meterModelId = id }
        fun setMeterSize(meterSize: Int?) = apply { this.meterSize = meterSize }
        fun setLocationCodeId(locationCodeId: Int?) = apply { this.locationCodeId = locationCodeId }
        fun setMeterNote(note: String?) = apply { meterNote = note }
        fun setWhat3Words(what3Words: String?) = apply { this.what3Words = what3Words }
        fun setOccupierStatus(occupierStatus: Int?) = apply { this.occupierStatus = occupierStatus }
        fun setPhoneNumber(phoneNumber: String?) = apply { this.phoneNumber = phoneNumber }
        fun setAccountName(accountName: String?) = apply { this.accountName = accountName }
        fun setLocationTypeId(locationTypeId: Int?) = apply { this.locationTypeId = locationTypeId }
        fun setMeterGps(gps: LatLon?) = apply { meterGps = gps }
        fun setPropertyType(propertyType: Int?) = apply { this.propertyType = propertyType }

        // Missing or non-positive ids fall back to the supplied default.
        fun setLocationCodeIdDefault(locationCodeId: Int?, defaultIfNull: () -> Int?) {
            // The default lambda runs only when falling back: null, 0 or -3 call it, while 5 is
            // kept without calling it. Its result is not checked here, but build() still turns a
            // non-positive one into null. Unlike the set methods, this returns Unit, so it cannot
            // sit in a setter chain.
            this.locationCodeId = when (val locationCodeId = locationCodeId) {
                null -> defaultIfNull()
                else -> {
                    when {
                        locationCodeId <= 0 -> null
                        else -> locationCodeId
                    } ?: defaultIfNull()
                }
            }
        }

        fun build(): AssetSectionData {
            // Null text fields become "", so the data class never holds null strings.
            // meterSequence, occupierStatus and propertyType pass through even when they are 0 or
            // negative.
            return AssetSectionData(
                meterSerial = meterSerial ?: "",
                meterComment = meterComment ?: "",
                meterMiu = meterMiu ?: "",
                meterSequence = meterSequence,
                meterFormatId = when {
                    // Builder properties are mutable, so Kotlin cannot smart-cast them after the
                    // null check, hence the !!. For example, 0 or -1 gives null and 4 stays 4. The
                    // same rule repeats for the other ids below.
                    meterFormatId != null && meterFormatId!! > 0 -> meterFormatId
                    else -> null
                },
                locationCodeId = when {
                    locationCodeId != null && locationCodeId!! > 0 -> locationCodeId
                    else -> null
                },
                meterNote = meterNote ?: "",
                what3Words = what3Words ?: "",
                occupierStatus = occupierStatus,
                phoneNumber = phoneNumber ?: "",
                accountName = accountName ?: "",
                locationTypeId = when {
                    locationTypeId != null && locationTypeId!! > 0 -> locationTypeId
                    else -> null
                },
                meterGps = meterGps?.takeIfNotNullIsland(),
                propertyType = propertyType,
                meterBrandId = when {
                    meterBrandId != null && meterBrandId!! > 0 -> meterBrandId
                    else -> null
                },
                meterModelId = when {
                    meterModelId != null && meterModelId!! > 0 -> meterModelId
                    else -> null
                },
                meterSizeId = when {
                    meterSize != null && meterSize!! > 0 -> meterSize
                    else -> null
                }
            )
        }
    }
}
