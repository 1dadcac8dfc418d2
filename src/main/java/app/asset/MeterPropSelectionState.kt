/*
 * Tracks a dependent brand, model and size choice as Compose state, read through the
 * MeterPropSelection properties. Choosing a brand sets the model options to that brand's models.
 * Choosing a model sets the size options to that model's sizes, or to every size when no model is
 * chosen, and any lower choice the new one doesn't offer is cleared. Instances come only from
 * build, which starts everything empty and then applies the brand, model and size ids in that
 * order, because each step checks against the one before.
 */
package app.asset

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.norvezo.domain.MeterPropOptions.MeterBrandDto
import com.norvezo.domain.MeterPropOptions.MeterModelDto
import com.norvezo.domain.MeterPropOptions.MeterSizeDto

/**
 * The mutable states are written only by this class's methods; the overrides below expose the same
 * objects typed as read-only State.
 */
class MeterPropSelectionState private constructor(
    private val meterBrands: List<MeterBrandDto>,
    private val allAvailableSizes: List<MeterSizeDto>,
    private val modelOptions: MutableState<List<MeterModelDto>>,
    private val sizeOptions: MutableState<List<MeterSizeDto>>,
    private val brandSelection: MutableState<MeterBrandDto?>,
    private val modelSelection: MutableState<MeterModelDto?>,
    private val sizeSelection: MutableState<MeterSizeDto?>
) : MeterPropSelection {

    /**
     * Wraps the fixed brand list once and is never reassigned, so brand options don't change after
     * build.
     */
    override val availableBrands: State<List<MeterBrandDto>> = mutableStateOf(meterBrands)
    override val availableModels: State<List<MeterModelDto>> = modelOptions
    override val availableSizes: State<List<MeterSizeDto>> = sizeOptions
    override val selectedBrand: State<MeterBrandDto?> = brandSelection
    override val selectedModel: State<MeterModelDto?> = modelSelection
    override val selectedSize: State<MeterSizeDto?> = sizeSelection

    fun selectModel(dto: MeterModelDto?) {
        // A model the current brand doesn't list, or any model while no brand is chosen, is
        // rejected by recursing with null, which clears the model.
        if (dto != null && !brandOffersModel(brandSelection.value, dto)) {
            return selectModel(null)
        }

        modelSelection.value = dto
        // Example: a model listing sizes 1 and 2 limits the options to those two; clearing the
        // model restores allAvailableSizes.
        sizeOptions.value = dto?.availableSizes ?: allAvailableSizes
        with(sizeSelection.value) {
            // With dto null the current size is kept, since any size is allowed without a model.
            if (dto != null && !modelOffersSize(dto, this)) selectSize(null)
        }
    }

    fun selectSize(dto: MeterSizeDto?) {
        // The size is kept when no model is chosen or the chosen model lists its id; otherwise the
        // selection becomes null.
        sizeSelection.value = dto.takeIf { selectedModel.value == null || modelOffersSize(modelSelection.value, it) }
    }

    fun updateSelectedBrandId(brandId: Int?) {
        val matchedBrand = meterBrands.firstOrNull { it.id == brandId }
        brandSelection.value = matchedBrand
        val brandModels = matchedBrand?.models ?: emptyList()
        modelOptions.value = brandModels

        // With no brand matched, brandOffersModel is false even when no model is selected, so
        // selectModel(null) still runs and resets the size options to allAvailableSizes.
        if (!brandOffersModel(matchedBrand, modelSelection.value)) {
            selectModel(null)
        }
    }

    fun updateSelectedModelId(modelId: Int?) {
        // Searches only the current brand's models, so an id from another brand, or any id with no
        // brand chosen, clears the model.
        selectModel(brandSelection.value?.models.orEmpty().firstOrNull { it.id == modelId })
    }

    fun updateSelectedSizeId(sizeId: Int?) {
        // Looks the id up among all sizes; selectSize then drops it if the chosen model doesn't
        // list it.
        selectSize(allAvailableSizes.firstOrNull { it.id == sizeId })
    }

    private fun initialiseSelectedBrandModelAndSizeId(brandId: Int?, modelId: Int?, sizeId: Int?) {
        updateSelectedBrandId(brandId)
        updateSelectedModelId(modelId)
        updateSelectedSizeId(sizeId)
    }

    companion object {
        fun build(
            meterBrands: List<MeterBrandDto>,
            allAvailableSizes: List<MeterSizeDto>,
            selectedBrandId: Int?,
            selectedModelId: Int?,
            selectedSizeId: Int?
        ) = MeterPropSelectionState(
            meterBrands = meterBrands,
            allAvailableSizes = allAvailableSizes,
            modelOptions = mutableStateOf(emptyList()),
            sizeOptions = mutableStateOf(emptyList()),
            brandSelection = mutableStateOf(null),
            modelSelection = mutableStateOf(null),
            sizeSelection = mutableStateOf(null)
        ).apply {
            initialiseSelectedBrandModelAndSizeId(selectedBrandId, selectedModelId, selectedSizeId)
        }

        /**
         * Both helpers match by id rather than object equality and return false when either
         * argument is null.
         */
        private fun brandOffersModel(selectedBrand: MeterBrandDto?, modelDto: MeterModelDto?): Boolean =
            selectedBrand != null && modelDto != null && selectedBrand.models.any { it.id == modelDto.id }

        private fun modelOffersSize(meterModelDto: MeterModelDto?, sizeDto: MeterSizeDto?): Boolean =
            meterModelDto != null &&
                sizeDto != null &&
                meterModelDto.availableSizes.any { it.id == sizeDto.id }
    }
}
