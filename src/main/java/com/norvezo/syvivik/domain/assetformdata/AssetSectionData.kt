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
     * Every field is optional; build() fills missing text with "" and never throws.
     */
    class Builder {
        var meterSerial: String? = null
        var meterComment: String? = null
        var meterMiu: String? = null
        var meterSequence: Int? = null
        var meterFormatId: Int? = null
        var meterBrandId: Int? = null
        var meterModelId: Int? = null
        var meterSize: Int? = null
        var locationCodeId: Int? = null
        var meterNote: String? = null
        var what3Words: String? = null
        var occupierStatus: Int? = null
        var phoneNumber: String? = null
        var accountName: String? = null
        var locationTypeId: Int? = null
        var meterGps: LatLon? = null
        var propertyType: Int? = null

        // Missing or non-positive ids fall back to the supplied default.
        fun setLocationCodeIdDefault(locationCodeId: Int?, defaultIfNull: () -> Int?) {
            // Example: 0 or null with default { 7 } gives 7. A non-positive default is later
            // turned into null by build().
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

        /**
         * Ids that are zero or negative become null, but meterSequence, occupierStatus and
         * propertyType pass through unchanged.
         */
        fun build(): AssetSectionData {
            return AssetSectionData(
                meterSerial = meterSerial ?: "",
                meterComment = meterComment ?: "",
                meterMiu = meterMiu ?: "",
                meterSequence = meterSequence,
                meterFormatId = when {
                    // The !! is needed because a mutable var property cannot be smart-cast after
                    // the null check.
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
                    // The builder's meterSize feeds the meterSizeId field.
                    meterSize != null && meterSize!! > 0 -> meterSize
                    else -> null
                }
            )
        }
    }
}
