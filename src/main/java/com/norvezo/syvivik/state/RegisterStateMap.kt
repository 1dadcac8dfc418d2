/*
 * Keeps every register's state keyed by register id in an immutable map that hoist builds from
 * register dimensions plus a submitted form or, failing that, partial read data. Callers then
 * change single flows through updateRegister or forEach, compare current values with a submitted
 * form, and turn them back into submitted register inputs. The map never changes after
 * construction; only the flows inside each RegisterState do.
 */
package com.norvezo.syvivik.state

import app.fieldwork.data.PartialReadData
import com.norvezo.syvivik.domain.formdata.RegisterConsumptionStatus
import com.norvezo.syvivik.domain.formdata.RegisterDimension
import com.norvezo.syvivik.domain.validation.SubmittedForm
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * This immutable class is used to manage the state of the list of RegisterState objects.
 */
class RegisterStateMap(
    val registerInputMap: ImmutableMap<Int, RegisterState>
) {
    fun doesNotHaveIndex() = hasIndex().not()

    /**
     * True only when at least one register has a non-blank index; an empty map gives false.
     */
    fun hasIndex() = registerInputMap.isNotEmpty() &&
        registerInputMap.values.any { !it.isContentEmpty() }

    fun get(id: Int) = registerInputMap[id]

    fun forEach(updateFunction: (RegisterState) -> Unit) = registerInputMap.forEach { updateFunction(it.value) }

    /**
     * An unknown id is ignored, so the update function runs at most once.
     */
    fun updateRegister(id: Int, updateFunction: (RegisterState) -> Unit) {
        val registerState = registerInputMap[id]

        if (registerState != null) {
            updateFunction(registerState)
        }
    }

    /**
     * Clears only error texts; index, comment and consumption status are kept.
     */
    fun clearAllErrorMessages() = forEach { registerState ->
        registerState.indexError.value = ""
        registerState.commentError.value = ""
    }

    // The main register is stored under Int.MIN_VALUE
    fun lookUpMainIndex() = registerInputMap[Int.MIN_VALUE]?.index?.value ?: ""

    /**
     * Checks only registers listed in the submitted form, returning true as soon as one is missing
     * here or differs in index or comment; registers not in the form are not compared, and an
     * empty list gives false.
     */
    fun isChangedComparedTo(lastSubmittedForm: SubmittedForm): Boolean {
        lastSubmittedForm.registerInput.forEach { submittedRegisterInput ->
            val currentRegisterInput = registerInputMap[submittedRegisterInput.registerId]
            if (currentRegisterInput == null ||
                currentRegisterInput.index.value != submittedRegisterInput.index ||
                currentRegisterInput.comment.value != submittedRegisterInput.comment
            ) {
                return true
            }
        }
        return false
    }

    /**
     * The list follows the map's iteration order; displayOrder is copied into each entry rather
     * than used for sorting.
     */
    fun toRegisterInput(): List<SubmittedForm.RegisterInput> = registerInputMap.values.map { registerState ->
        SubmittedForm.RegisterInput(
            registerId = registerState.id,
            index = registerState.index.value,
            registerName = registerState.registerName,
            displayOrder = registerState.displayOrder,
            comment = registerState.comment.value
        )
    }

    companion object {
        fun hoist(
            registerData: List<RegisterDimension>,
            submittedForm: SubmittedForm?,
            partialReadData: PartialReadData?,
            flowDeviationCalculation: (Int, String) -> RegisterConsumptionStatus
        ): RegisterStateMap {
            val inputDataMap = HashMap<Int, RegisterState>(registerData.size)
            // If the form lists one register id twice, associateBy keeps the last entry.
            val submittedRegisterInputMap = submittedForm?.registerInput?.associateBy { it.registerId } ?: emptyMap()
            // Partial read data is used only when there is no submitted form or it has no register
            // inputs, so a register absent from a non-empty submission starts blank.
            val partialRegisterInputsMap = if (submittedRegisterInputMap.isEmpty()) {
                partialReadData?.registerIndexes?.associateBy { it.registerId }
            } else {
                null
            } ?: emptyMap()

            // Only registers in registerData get a state; submitted or partial entries with other
            // ids are dropped.
            registerData.forEach { registerData ->
                val submittedRegisterInput = submittedRegisterInputMap[registerData.identifier]
                val partialRegisterInput = partialRegisterInputsMap[registerData.identifier]

                // Index and comment each fall back from submitted to partial to blank, e.g. no
                // submission and a partial index "120" give "120" with a blank comment.
                val index = submittedRegisterInput?.index ?: partialRegisterInput?.index ?: ""
                val comment = submittedRegisterInput?.comment ?: partialRegisterInput?.comment ?: ""

                inputDataMap[registerData.identifier] = RegisterState(
                    id = registerData.identifier,
                    index = MutableStateFlow(index),
                    indexError = MutableStateFlow(""),
                    comment = MutableStateFlow(comment),
                    commentError = MutableStateFlow(""),
                    registerConsumptionStatus = MutableStateFlow(flowDeviationCalculation(registerData.identifier, index)),
                    registerName = registerData.name,
                    displayOrder = registerData.order
                )
            }

            // A repeated identifier in registerData overwrites the earlier state, leaving one
            // state per id.
            return RegisterStateMap(inputDataMap.toImmutableMap())
        }
    }
}
