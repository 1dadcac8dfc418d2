/*
 * Keeps a cascading brand, model and size selection for a meter form in Compose state, so UI
 * reading the exposed State values recomposes on each change. build starts with empty states and
 * then applies the starting ids in the order brand, model, size. A brand change resets the offered
 * models and may clear the model. A model change resets the offered sizes and may clear the size.
 */
package com.norvezo.syvivik.domain.assetformdata

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

import com.norvezo.domain.MeterPropOptions.MeterBrandDto
import com.norvezo.domain.MeterPropOptions.MeterModelDto
import com.norvezo.domain.MeterPropOptions.MeterSizeDto

class MeterModelSelectionState private constructor(
    private val _availableBrands: List<MeterBrandDto>,
    private val allAvailableSizes: List<MeterSizeDto>,
    private val _availableModels: MutableState<List<MeterModelDto>>,
    private val _availableSizes: MutableState<List<MeterSizeDto>>,
    private val _selectedBrand: MutableState<MeterBrandDto?>,
    private val _selectedModel: MutableState<MeterModelDto?>,
    private val _selectedSize: MutableState<MeterSizeDto?>,
) : IMeterModelSelectionState {

    /**
     * Wraps the brand list once; nothing here ever writes to it again.
     */
    override val availableBrands: State<List<MeterBrandDto>> = mutableStateOf(_availableBrands)
    override val availableModels: State<List<MeterModelDto>> = _availableModels
    override val availableSizes: State<List<MeterSizeDto>> = _availableSizes
    override val selectedBrand: State<MeterBrandDto?> = _selectedBrand
    override val selectedModel: State<MeterModelDto?> = _selectedModel
    override val selectedSize: State<MeterSizeDto?> = _selectedSize

    /**
     * A null or unknown id matches no brand and so acts as a deselect.
     */
    fun updateSelectedBrandId(brandId: Int?) {
        val brand = _availableBrands.firstOrNull { it.id == brandId }
        updateSelectedBrand(brand)
    }

    fun updateSelectedModelId(modelId: Int?) {
        // Looks only among the selected brand's models, so the brand must be set first; with no
        // brand every id resolves to null.
        val model = _selectedBrand.value?.models?.firstOrNull { it.id == modelId }
        updateSelectedModel(model)
    }

    fun updateSelectedSizeId(sizeId: Int?) {
        // Searches the full size list, not the model's; updateSelectedSize then drops the size if
        // a model is selected and does not offer it.
        val size = allAvailableSizes.firstOrNull { it.id == sizeId }
        updateSelectedSize(size)
    }

    /**
     * Matches by id rather than object equality; a null brand or null model is never valid.
     */
    private fun isModelValidForBrand(brand: MeterBrandDto?, model: MeterModelDto?): Boolean {
        if (model == null) return false
        return brand
            ?.models
            ?.map { it.id }
            ?.contains(model.id) ?: false
    }

    private fun isSizeValidForModel(model: MeterModelDto?, size: MeterSizeDto?): Boolean {
        if (size == null) return false
        return model
            ?.availableSizes
            ?.map { it.id }
            ?.contains(size.id) ?: false
    }

    private fun updateSelectedBrand(brand: MeterBrandDto?) {
        _selectedBrand.value = brand
        _availableModels.value = brand?.models.orEmpty()

        val currentSelectedModel = _selectedModel.value

        // Example: model 2 of brand A is selected with size 11, then brand B, whose models are
        // [3], is chosen; model 2 fails this check and is cleared.
        if (!isModelValidForBrand(brand, currentSelectedModel)) {
            // If the current selected model is not valid for the target brand, deselect it
            updateSelectedModel(null)
        }
    }

    private fun updateSelectedModel(model: MeterModelDto?) {
        // A non-null model that the brand lacks becomes a deselect; the recursive call with null
        // skips this branch, so it recurses only once.
        if (!isModelValidForBrand(_selectedBrand.value, model) && model != null) {
            // If the target model is not valid for the selected brand, deselect the model
            updateSelectedModel(null)
            return
        }

        _selectedModel.value = model
        // With no model, every size is offered again.
        _availableSizes.value = model?.availableSizes ?: allAvailableSizes

        val currentSelectedSize = _selectedSize.value

        // Because of the model != null guard, clearing the model keeps the selected size, as in
        // the brand A to B example where size 11 survives.
        if (!isSizeValidForModel(model, currentSelectedSize) && model != null) {
            // If the current selected size is not valid for the target model, deselect it
            updateSelectedSize(null)
        }
    }

    private fun updateSelectedSize(size: MeterSizeDto?) {
        // With no model selected, any size is stored as given.
        if (!isSizeValidForModel(_selectedModel.value, size) && selectedModel.value != null) {
            _selectedSize.value = null
            return
        }

        _selectedSize.value = size
    }

    private fun initialiseSelectedBrandModelAndSizeId(
        brandId: Int?,
        modelId: Int?,
        sizeId: Int?,
    ) {
        // This order is required because the model lookup reads the brand set just before, and the
        // size check reads the model.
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
            selectedSizeId: Int?,
        ): MeterModelSelectionState {
            val modelsMutableState = mutableStateOf<List<MeterModelDto>>(listOf())
            val sizesMutableState = mutableStateOf<List<MeterSizeDto>>(listOf())
            val brandMutableState = mutableStateOf<MeterBrandDto?>(null)
            val modelMutableState = mutableStateOf<MeterModelDto?>(null)
            val sizeMutableState = mutableStateOf<MeterSizeDto?>(null)

            val meterModelSelectionState = MeterModelSelectionState(
                _availableBrands = meterBrands,
                allAvailableSizes = allAvailableSizes,
                _availableModels = modelsMutableState,
                _availableSizes = sizesMutableState,
                _selectedBrand = brandMutableState,
                _selectedModel = modelMutableState,
                _selectedSize = sizeMutableState,
            )

            meterModelSelectionState.initialiseSelectedBrandModelAndSizeId(
                selectedBrandId,
                selectedModelId,
                selectedSizeId,
            )

            return meterModelSelectionState
        }
    }
}
