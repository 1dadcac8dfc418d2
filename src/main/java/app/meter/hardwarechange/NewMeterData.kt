/*
 * Holds the option lists available for a new meter, with optional preselections.
 */
package app.meter.hardwarechange

import com.norvezo.domain.MeterPropOptions
import com.norvezo.domain.utils.data.IdNamePairDto

/**
 * Preselections default to null and the photo flag to false, so a caller may supply only the four
 * lists.
 */
data class NewMeterData(
    val availableBrands: List<MeterPropOptions.MeterBrandDto>,
    val availableFormats: List<MeterPropOptions.MeterFormatDto>,
    val availableLocationCodes: List<IdNamePairDto>,
    val allMeterSizes: List<MeterPropOptions.MeterSizeDto>,
    val preselectedLocationCode: Int? = null,
    val preselectedBrand: Int? = null,
    val preselectedModel: Int? = null,
    val preselectedSize: Int? = null,
    val preselectedMeterFormat: Int? = null,
    val isPhotoRequiredForReplacement: Boolean = false
)
