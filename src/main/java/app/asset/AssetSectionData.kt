/*
 * Builds one asset section's meter and location details from a mutable Builder whose fields all
 * start null and can be set in any order. Calling build turns null strings into empty strings and
 * non-positive ids into null. It passes meterSequence, occupierStatus and propertyType through
 * unchanged.
 */
package app.asset

import com.norvezo.domain.LatLon

/**
 * String properties are non-null, since build supplies empty strings for unset text; pipeTypeId
 * and wasteWaterSchemeId are the only reassignable properties.
 */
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
    var pipeTypeId: Int? = null,
    var wasteWaterSchemeId: Int? = null,
    val meterGps: LatLon?,
    val propertyType: Int?,
) {
    class Builder {
        var meterSerial: String? = null
        var meterComment: String? = null
        var meterMiu: String? = null
        /**
         * Not range-checked, so zero or negative values reach the data class unchanged, unlike the
         * id fields.
         */
        var meterSequence: Int? = null
        var meterFormatId: Int? = null
        var meterBrandId: Int? = null
        var meterModelId: Int? = null
        /**
         * Feeds meterSizeId in build despite the different name.
         */
        var meterSize: Int? = null
        /**
         * Can be set directly or through setLocationCodeIdDefault.
         */
        var locationCodeId: Int? = null
        var meterNote: String? = null
        var what3Words: String? = null
        var occupierStatus: Int? = null
        var phoneNumber: String? = null
        var accountName: String? = null
        var locationTypeId: Int? = null
        var pipeTypeId: Int? = null
        var wasteWaterSchemeId: Int? = null
        var meterGps: LatLon? = null
        var propertyType: Int? = null

        // Ids that are not positive are treated as unset.
        fun build(): AssetSectionData = AssetSectionData(
            meterSerial = this.meterSerial.orEmpty(),
            meterComment = this.meterComment.orEmpty(),
            meterMiu = this.meterMiu.orEmpty(),
            meterSequence = this.meterSequence,
            meterFormatId = this.meterFormatId?.takeIf { it > 0 },
            meterBrandId = this.meterBrandId?.takeIf { it > 0 },
            meterModelId = this.meterModelId?.takeIf { it > 0 },
            meterSizeId = this.meterSize?.takeIf { it > 0 },
            locationCodeId = locationCodeId?.takeIf { it > 0 },
            meterNote = this.meterNote.orEmpty(),
            what3Words = this.what3Words.orEmpty(),
            occupierStatus = this.occupierStatus,
            phoneNumber = this.phoneNumber.orEmpty(),
            accountName = this.accountName.orEmpty(),
            locationTypeId = this.locationTypeId?.takeIf { it > 0 },
            pipeTypeId = this.pipeTypeId?.takeIf { it > 0 },
            wasteWaterSchemeId = this.wasteWaterSchemeId?.takeIf { it > 0 },
            meterGps = this.meterGps?.takeIfNotNullIsland(),
            propertyType = this.propertyType,
        )

        /**
         * Applies [defaultIfNull] only when [locationCodeId] is null or <= 0.
         */
        fun setLocationCodeIdDefault(locationCodeId: Int?, defaultIfNull: () -> Int?) {
            // Example: 7 is kept; 0, -3 or null calls defaultIfNull, and its result is stored as
            // returned, even null or non-positive, which build later turns into null.
            this.locationCodeId = if (locationCodeId != null) {
                locationCodeId.takeIf { it > 0 } ?: defaultIfNull.invoke()
            } else defaultIfNull.invoke()
        }
    }

}
