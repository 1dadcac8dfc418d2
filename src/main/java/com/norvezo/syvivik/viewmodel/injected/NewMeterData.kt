/*
 * Holds the brand, format, location-code and size option lists together with optional preselected
 * ids for each choice.
 */
package com.norvezo.syvivik.viewmodel.injected

import com.norvezo.domain.MeterPropOptions
import com.norvezo.domain.utils.data.IdNamePairDto

/**
 * Every preselected id defaults to null, so a caller only has to supply the four option lists.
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
)
