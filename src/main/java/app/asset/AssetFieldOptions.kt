/*
 * Holds the option lists for each asset field and, on construction, builds id-keyed maps for seven
 * of them so that the getters are plain map reads. The brand and size lists have no map and are
 * exposed only as lists. Each getter returns null when no option has the given id. A null id
 * matches only an option whose own id is null.
 */
package app.asset

import com.norvezo.domain.MeterPropOptions.MeterBrandDto
import com.norvezo.domain.MeterPropOptions.MeterFormatDto
import com.norvezo.domain.MeterPropOptions.MeterSizeDto
import com.norvezo.domain.utils.data.IdNamePairDto

/** Available options for asset fields, with lookups by id. */
data class AssetFieldOptions(
    val meterBrandOptions: List<MeterBrandDto>,
    val allAvailableMeterSizes: List<MeterSizeDto>,
    val meterFormatOptions: List<MeterFormatDto>,
    val occupierStatusOptions: List<IdNamePairDto>,
    val propertyTypeOptions: List<IdNamePairDto>,
    val meterLocationOptions: List<IdNamePairDto>,
    val meterLocationTypeOptions: List<IdNamePairDto>,
    val pipeTypeOptions: List<IdNamePairDto>,
    val wasteWaterSchemeOptions: List<IdNamePairDto>,
) {
    /**
     * associateBy keeps the last element for each key, so if two formats share an id, the later
     * one wins. Because these are body properties, copy() rebuilds them, and they take no part in
     * equals or hashCode.
     */
    private val meterFormatById: Map<Int?, MeterFormatDto> = meterFormatOptions.associateBy { it.id }
    /**
     * The name-pair options are keyed by itemId, while formats are keyed by id.
     */
    private val occupierStatusById: Map<Int?, IdNamePairDto> = occupierStatusOptions.associateBy { it.itemId }
    private val propertyTypeById: Map<Int?, IdNamePairDto> = propertyTypeOptions.associateBy { it.itemId }
    private val meterLocationById: Map<Int?, IdNamePairDto> = meterLocationOptions.associateBy { it.itemId }
    private val meterLocationTypeById: Map<Int?, IdNamePairDto> = meterLocationTypeOptions.associateBy { it.itemId }
    private val pipeTypeById: Map<Int?, IdNamePairDto> = pipeTypeOptions.associateBy { it.itemId }
    private val wasteWaterSchemeById: Map<Int?, IdNamePairDto> = wasteWaterSchemeOptions.associateBy { it.itemId }

    fun getByMeterFormatId(id: Int?): MeterFormatDto? = meterFormatById[id]

    fun getByOccupierStatusId(id: Int?): IdNamePairDto? = occupierStatusById[id]
    fun getByPropertyTypeId(id: Int?): IdNamePairDto? = propertyTypeById[id]
    fun getByMeterLocationId(id: Int?): IdNamePairDto? = meterLocationById[id]
    fun getByMeterLocationTypeId(id: Int?): IdNamePairDto? = meterLocationTypeById[id]
    fun getByPipeTypeId(id: Int?): IdNamePairDto? = pipeTypeById[id]
    fun getByWasteWaterSchemeId(id: Int?): IdNamePairDto? = wasteWaterSchemeById[id]
}
