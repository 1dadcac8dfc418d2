/*
 * Holds a brand, model and size selection as Compose State, where the chosen brand limits the
 * model list and the chosen model limits the size list. Changes flow downward. Setting a brand
 * replaces the model list and clears a model outside it. Selecting a model swaps the size list and
 * clears a size that model lacks. Observers read the read-only State properties, while changes go
 * through the update and select methods.
 */
package app.asset

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.norvezo.domain.MeterPropOptions

/**
 * The constructor is private, so build is the only way to create an instance.
 */
class MeterSelectionState private constructor(
    private val meterBrands: List<MeterPropOptions.MeterBrandDto>,
    private val allAvailableSizes: List<MeterPropOptions.MeterSizeDto>,

    private val modelChoices: MutableState<List<MeterPropOptions.MeterModelDto>>,
    private val sizeChoices: MutableState<List<MeterPropOptions.MeterSizeDto>>,

    private val selectedBrandState: MutableState<MeterPropOptions.MeterBrandDto?>,
    private val selectedModelState: MutableState<MeterPropOptions.MeterModelDto?>,
    private val selectedSizeState: MutableState<MeterPropOptions.MeterSizeDto?>,
) : MeterOptionsState {

    /**
     * Nothing here writes this new state, so the brand list stays as built.
     */
    override val availableBrands: State<List<MeterPropOptions.MeterBrandDto>> = mutableStateOf(meterBrands)
    /**
     * These expose the same MutableState objects as read-only State, so writes through the private
     * fields reach observers.
     */
    override val availableModels: State<List<MeterPropOptions.MeterModelDto>> = modelChoices
    override val availableSizes: State<List<MeterPropOptions.MeterSizeDto>> = sizeChoices

    override val selectedBrand: State<MeterPropOptions.MeterBrandDto?> = selectedBrandState
    override val selectedModel: State<MeterPropOptions.MeterModelDto?> = selectedModelState
    override val selectedSize: State<MeterPropOptions.MeterSizeDto?> = selectedSizeState

    /**
     * A model outside the selected brand, or any model while no brand is set, is swapped for null
     * by one recursive call.
     */
    fun selectModel(modelDto: MeterPropOptions.MeterModelDto?) {
        // Make sure choice is legal:
        if (modelDto != null && !isModelInBrand(
                selectedBrandState.value, modelDto
            )
        ) return selectModel(null)

        // A null model widens the size list back to allAvailableSizes.
        selectedModelState.value = modelDto

        // Update the allowed sizes:
        sizeChoices.value = modelDto?.availableSizes ?: allAvailableSizes

        // Make sure selected size is still valid:
        val selectedSize = selectedSizeState.value
        // With no model, any current size is kept. With a model, a missing or unlisted size is
        // cleared.
        if (modelDto != null && !isSizeInModel(modelDto, selectedSize)) {
            selectSize(null)
        }
    }

    fun selectSize(sizeDto: MeterPropOptions.MeterSizeDto?) {
        // Keeps sizeDto when no model is set, when clearing, or when the model lists its id.
        // Example: if the model offers ids 1 and 2, id 3 stores null.
        selectedSizeState.value = if (selectedModel.value == null || sizeDto == null || isSizeInModel(
                selectedModelState.value, sizeDto
            )
        ) sizeDto
        else null
    }

    fun updateSelectedBrandId(selectedMeterBrandId: Int?) {
        // A null or unknown id matches nothing, giving a null brand and an empty model list.
        val selectedBrandDto =
            meterBrands.firstOrNull { selectedMeterBrandId != null && it.id == selectedMeterBrandId }
        selectedBrandState.value = selectedBrandDto
        modelChoices.value = selectedBrandDto?.models ?: emptyList()

        // Make sure model choice is legal
        if (!isModelInBrand(selectedBrandDto, selectedModelState.value)) {
            // With a null brand this always clears the model, which also resets the sizes.
            selectModel(null)
        }
    }

    fun updateSelectedModelId(selectedMeterModelId: Int?) {
        // Only the selected brand's models are searched, so with no brand the model is cleared.
        val selectedModelDto = selectedBrandState.value?.models.orEmpty()
            .firstOrNull { selectedMeterModelId != null && it.id == selectedMeterModelId }
        selectModel(selectedModelDto)
    }

    fun updateSelectedSizeId(selectedMeterSizeId: Int?) {
        // Searches the full size list. selectSize then rejects any size the current model lacks.
        val selectedSizeDto = allAvailableSizes.firstOrNull {
            selectedMeterSizeId != null && it.id == selectedMeterSizeId
        }
        selectSize(selectedSizeDto)
    }

    private fun initialiseSelectedBrandModelAndSizeId(
        selectedMeterBrandId: Int?,
        selectedMeterModelId: Int?,
        selectedMeterSizeId: Int?,
    ) {
        // The order matters, because the model lookup reads the selected brand and the size check
        // reads the selected model.
        updateSelectedBrandId(selectedMeterBrandId)
        updateSelectedModelId(selectedMeterModelId)
        updateSelectedSizeId(selectedMeterSizeId)
    }

    companion object {
        fun build(
            meterBrands: List<MeterPropOptions.MeterBrandDto>,
            allAvailableSizes: List<MeterPropOptions.MeterSizeDto>,

            selectedMeterBrandId: Int?,
            selectedMeterModelId: Int?,
            selectedMeterSizeId: Int?,
        ): MeterSelectionState {

            // All states start empty or null and are filled by the initialiser.
            val selectionState = MeterSelectionState(
                meterBrands = meterBrands,
                allAvailableSizes = allAvailableSizes,
                modelChoices = mutableStateOf(emptyList()),
                sizeChoices = mutableStateOf(emptyList()),
                selectedBrandState = mutableStateOf(null),
                selectedModelState = mutableStateOf(null),
                selectedSizeState = mutableStateOf(null),
            )

            selectionState.initialiseSelectedBrandModelAndSizeId(
                selectedMeterBrandId,
                selectedMeterModelId,
                selectedMeterSizeId,
            )
            return selectionState
        }
    }

    /**
     * Matches by id, not equality, and is false if either argument is null.
     */
    private fun isModelInBrand(
        brandDto: MeterPropOptions.MeterBrandDto?, modelDto: MeterPropOptions.MeterModelDto?
    ) = brandDto != null && modelDto != null && brandDto.models
        .any { it.id == modelDto.id }

    /**
     * Also matches by id, and is false when there is no model or no size.
     */
    private fun isSizeInModel(
        modelChoice: MeterPropOptions.MeterModelDto?, sizeChoice: MeterPropOptions.MeterSizeDto?
    ) = modelChoice != null && sizeChoice != null && modelChoice.availableSizes
        .any { it.id == sizeChoice.id }
}
