/*
 * Carries four option lists and optional preselections; the preselected ids default to null and
 * the photo flag to false, so callers may pass the lists alone.
 */
package app.garralin

import com.norvezo.domain.MeterPropOptions
import com.norvezo.domain.utils.data.IdNamePairDto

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
