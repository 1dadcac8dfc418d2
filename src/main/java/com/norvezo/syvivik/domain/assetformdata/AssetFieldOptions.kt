/*
 * Holds the option lists offered for asset form fields and builds id-keyed maps for five of them
 * once, at construction. The getBy functions look up an option by id through these maps. They
 * return null for a null id or an unknown id. The brand and size lists are carried with no lookup.
 * Equality and copy come from the constructor lists only, so the maps always follow the lists they
 * were built from.
 */
package com.norvezo.syvivik.domain.assetformdata

import com.norvezo.domain.MeterPropOptions.MeterBrandDto
import com.norvezo.domain.MeterPropOptions.MeterFormatDto
import com.norvezo.domain.MeterPropOptions.MeterSizeDto
import com.norvezo.domain.utils.data.IdNamePairDto

data class AssetFieldOptions(
    val meterBrandOptions : List<MeterBrandDto>,
    val allAvailableMeterSizes : List<MeterSizeDto>,
    val meterFormatOptions : List<MeterFormatDto>,
    val occupierStatusOptions : List<IdNamePairDto>,
    val propertyTypeOptions : List<IdNamePairDto>,
    val meterLocationOptions : List<IdNamePairDto>,
    val meterLocationTypeOptions : List<IdNamePairDto>
    )
{
    /**
     * associateBy keeps the last item for a repeated id, so if two formats share id 3, lookups
     * return the second.
     */
    private val idToMeterFormat : Map<Int, MeterFormatDto> =
        meterFormatOptions.associateBy { it.id }

    private val idToOccupierStatus : Map<Int, IdNamePairDto> =
        occupierStatusOptions.associateBy { it.itemId }

    private val idToPropertyType : Map<Int, IdNamePairDto> =
        propertyTypeOptions.associateBy { it.itemId }

    private val idToMeterLocation : Map<Int, IdNamePairDto> =
        meterLocationOptions.associateBy { it.itemId }

    private val idToMeterLocationType : Map<Int, IdNamePairDto> =
        meterLocationTypeOptions.associateBy { it.itemId }

    /**
     * A null id skips the map via let, so callers can pass an optional stored id directly.
     */
    fun getByMeterFormatId(id : Int?): MeterFormatDto? = id?.let { idToMeterFormat[it] }
    fun getByOccupierStatusId(id : Int?): IdNamePairDto? = id?.let { idToOccupierStatus[it] }
    fun getByPropertyTypeId(id : Int?): IdNamePairDto? = id?.let { idToPropertyType[it] }
    fun getByMeterLocationId(id : Int?): IdNamePairDto? = id?.let { idToMeterLocation[it] }
    fun getByMeterLocationTypeId(id : Int?): IdNamePairDto? = id?.let { idToMeterLocationType[it] }
}
