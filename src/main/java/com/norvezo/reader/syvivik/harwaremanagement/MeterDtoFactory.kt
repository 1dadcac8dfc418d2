/*
 * Turns the route's meter catalog into DTOs for picking a meter's brand, model, size and format,
 * and marks the entries that match the route's most recent meter. Both builder methods share that
 * recent meter, which is fetched once on first use. createMeterBrandHierarchy builds the flat size
 * list first, then nests models and their sizes under each brand, and two id-keyed maps make sure
 * each size or model becomes only one DTO. Entries with ids of zero or below are dropped
 * everywhere.
 */
package com.norvezo.reader.syvivik.harwaremanagement

import com.norvezo.common.model.Meter
import com.norvezo.common.model.MeterBrand
import com.norvezo.common.model.MeterMedium
import com.norvezo.common.model.MeterModel
import com.norvezo.common.model.MeterSize
import com.norvezo.common.model.route.Route
import com.norvezo.domain.MeterPropOptions.MeterBrandDto
import com.norvezo.domain.MeterPropOptions.MeterFormatDto
import com.norvezo.domain.MeterPropOptions.MeterModelDto
import com.norvezo.domain.MeterPropOptions.MeterSizeDto

class MeterDtoFactory(val route: Route) {

    /**
     * The route is queried only on the first read of recentMeter and the result is cached after
     * that; NONE mode adds no locking, so the first read should come from a single thread.
     */
    private val recentMeterLazy = lazy(LazyThreadSafetyMode.NONE) { route.getRecentMeterByConnection() }

    val recentMeter: Meter? by recentMeterLazy

    /**
     * Orders sizes by value and breaks ties by name.
     */
    private val sizeComparator = Comparator.comparing(MeterSize::getValue)
        .thenComparing { size: MeterSize -> size.name }
    private val modelComparator = Comparator.comparing(MeterModel::getName)
    private val brandComparator = Comparator.comparing(MeterBrand::getName)

    fun createMeterBrandHierarchy(): Pair<List<MeterBrandDto>, List<MeterSizeDto>> {

        // The flat size list below fills uniqueSizes first, so when a model later lists a size, it
        // gets that same DTO instance back.
        val uniqueSizes = mutableMapOf<Int?, MeterSizeDto>()
        val uniqueModels = mutableMapOf<Int?, MeterModelDto>()

        // The default of 0 can never match, because ids of 0 or below are filtered out; with no
        // recent meter, no brand counts as recent and only Itron gets quick access.
        val recentBrandId = recentMeter?.brand ?: 0
        val recentModelId = recentMeter?.model ?: 0
        val recentSizeId = recentMeter?.nominalSize

        val sizes = route.meterSizes.values()
            .sortedWith(sizeComparator)
            .mapNotNull { sizeDto ->
                if (sizeDto.id <= 0) {
                    null
                } else {
                    uniqueSizes.getOrPut(sizeDto.id) {
                        // The null check stops a missing nominal size from being compared with any
                        // id.
                        val isRecent = recentSizeId != null && sizeDto.id == recentSizeId
                        sizeDto.toSizeDto(isRecent)
                    }
                }
            }

        // Sizes within a model are ordered by value, then by name
        val baseMeterSizeComparator = Comparator.comparing(MeterSize::getValue)
            .thenComparing(MeterSize::getName)

        val result = route.meterBrands.values()
            .sortedWith(brandComparator)
            .mapNotNull { brandDto ->
                if (brandDto.id <= 0) {
                    null
                } else {
                    // This is an exact, case-sensitive name match, and it controls both quick
                    // access and the wsource flag below.
                    val isItronBrand = brandDto.name == "Itron"

                    val models = route.meterModels
                        .getMeterModelsByBrandId(brandDto.id)
                        .sortedWith(modelComparator)
                        .mapNotNull { modelDto ->
                            if (modelDto == null || modelDto.id <= 0) {
                                null
                            } else {
                                val modelSizes = route.meterModelsToSizes
                                    .getMeterSizesByModelId(modelDto.id)
                                    .sortedWith(baseMeterSizeComparator)
                                    .mapNotNull { sizeDto ->
                                        if (sizeDto.id <= 0) {
                                            null
                                        } else {
                                            uniqueSizes.getOrPut(sizeDto.id) {
                                                val isRecent = recentSizeId != null && sizeDto.id == recentSizeId
                                                sizeDto.toSizeDto(isRecent)
                                            }
                                        }
                                    }

                                // If the same model id shows up under a later brand, that brand
                                // gets the first DTO back, so the model's sizes and wsource flag
                                // come from the first brand processed.
                                uniqueModels.getOrPut(modelDto.id) {
                                    MeterModelDto(
                                        id = modelDto.id,
                                        name = modelDto.name,
                                        availableSizes = modelSizes,
                                        isRecent = modelDto.id == recentModelId,
                                        isIntelisWSource = isItronBrand && modelDto.name.contains("wsource")
                                    )
                                }
                            }
                        }

                    MeterBrandDto(
                        id = brandDto.id,
                        name = brandDto.name,
                        models = models,
                        isQuickAccess = brandDto.id == recentBrandId || isItronBrand
                    )
                }
            }

        // The first list holds brands in name order with their nested models; the second holds
        // every valid size in value-then-name order.
        return result to sizes
    }

    fun createMeterFormats(): List<MeterFormatDto> {
        // A default of -1 can never match, because formats with mfid 0 or below are skipped.
        val recentFormatId = recentMeter?.mfid ?: -1

        // The formats are not sorted, so the output follows the map's iteration order.
        return route.meterFormats.formatById.values.mapNotNull {
            if (it.mfid <= 0) {
                null
            } else {
                MeterFormatDto(
                    id = it.mfid,
                    name = it.name,
                    isRecent = it.mfid == recentFormatId
                )
            }
        }
    }

    companion object {

        fun MeterSize.toSizeDto(isRecent: Boolean): MeterSizeDto {
            return when (medium) {
                // A size with no medium is treated as water.
                MeterMedium.Water, null -> MeterSizeDto.waterSize(id, name, isRecent)
                MeterMedium.Gas -> MeterSizeDto.gasSize(id, name, isRecent)
                MeterMedium.Heat -> MeterSizeDto.heatSize(id, name, isRecent)
                MeterMedium.Electricity -> MeterSizeDto.electricitySize(id, name, isRecent)
            }
        }

    }
}
