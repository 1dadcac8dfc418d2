/*
 * Builds and holds the editable state of every register in a reading form, keyed by register id.
 * `hoist` seeds each `RegisterState` from the register definitions and any last submitted form.
 * Callers then change values through the `MutableStateFlow`s inside each state, using
 * `updateRegister` or `forEach`. The map itself is never replaced. `toRegisterInput` and
 * `isChangedComparedTo` read the current flow values back out for submission or comparison.
 */
package com.norvezo.syvivik.state

import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toImmutableMap
import com.norvezo.syvivik.domain.formdata.RegisterConsumptionStatus
import com.norvezo.syvivik.domain.formdata.RegisterDimension
import kotlinx.coroutines.flow.MutableStateFlow
import com.norvezo.syvivik.domain.validation.SubmittedForm

class RegisterStates(
    val registerInputMap: ImmutableMap<Int, RegisterState>,
) {

    /**
     * Returns true only if at least one register has non-empty content, so an empty map yields
     * false.
     */
    fun hasIndex(): Boolean =
        if (registerInputMap.isEmpty()) {
            false
        } else {
            registerInputMap.any { it.value.isContentEmpty() == false }
        }

    fun doesNotHaveIndex(): Boolean = !hasIndex()

    operator fun get(id: Int): RegisterState? =
        registerInputMap[id]

    /**
     * Emits one entry per register in map iteration order, not sorted by `displayOrder`.
     */
    fun toRegisterInput(): List<SubmittedForm.RegisterInput> =
        registerInputMap.map {
            it.value.run {
                SubmittedForm.RegisterInput(
                    registerId = id,
                    index = index.value,
                    registerName = registerName,
                    displayOrder = displayOrder,
                    comment = comment.value,
                )
            }
        }

    /**
     * Checks only the registers listed in the last submitted form, so registers added since then
     * never count as a change. A submitted register missing from this map counts as changed,
     * because its null index differs from the submitted one.
     */
    fun isChangedComparedTo(lastSubmittedForm: SubmittedForm): Boolean = lastSubmittedForm.registerInput
        .any { lastSubmittedRegisterInput ->
            val register = registerInputMap[lastSubmittedRegisterInput.registerId]
            // When `register` is null the first comparison is already true, so the short-circuit
            // means `register.comment` is only read on a non-null register.
            register?.index?.value != lastSubmittedRegisterInput.index || register.comment.value != lastSubmittedRegisterInput.comment
        }

    // The main register is stored under the Int.MIN_VALUE key.
    fun lookUpMainIndex(): String =
        registerInputMap[Int.MIN_VALUE]?.index?.value
            .orEmpty()

    /**
     * An unknown `registerId` is silently ignored.
     */
    fun updateRegister(registerId: Int, updateFunction: RegisterState.() -> Unit) {
        registerInputMap[registerId]?.run(updateFunction)
    }

    fun forEach(updateFunction: RegisterState.() -> Unit) {
        registerInputMap.forEach { (_, value) ->
            value.updateFunction()
        }
    }

    /**
     * Resets both error flows of every register to empty strings.
     */
    fun clearAllErrorMessages() {
        registerInputMap.forEach { (_, register) ->
            register.indexError.value = ""
            register.commentError.value = ""
        }
    }



    companion object {
        fun hoist(
            registerData: List<RegisterDimension>,
            reading: SubmittedForm?,
            flowDeviationCalculation: (registerId: Int, newIndexString: String?)-> RegisterConsumptionStatus,
        ): RegisterStates {
            val lastSubmittedReadingInputMap: Map<Int, SubmittedForm.RegisterInput> =
                reading?.registerInput
                    ?.associateBy { it.registerId }
                    .orEmpty()
            // If two dimensions share an identifier, the later one overwrites the earlier in the
            // map.
            return registerData.associateTo(HashMap(registerData.size)) { readingData ->
                val lastReadingData = lastSubmittedReadingInputMap[readingData.identifier]
                val registerId = readingData.identifier
                // With no prior reading, or none for this register, `lastIndex` is `""`. That
                // empty string is what the deviation calculation receives.
                val lastIndex = lastReadingData?.index.orEmpty()
                val registerConsumptionStatus: MutableStateFlow<RegisterConsumptionStatus> =
                    MutableStateFlow(flowDeviationCalculation(registerId, lastIndex))
                registerId to RegisterState (
                    id = registerId,
                    index = MutableStateFlow(lastReadingData?.index.orEmpty()),
                    indexError = MutableStateFlow(""),
                    comment = MutableStateFlow(lastReadingData?.comment.orEmpty()),
                    commentError = MutableStateFlow(""),
                    registerConsumptionStatus = registerConsumptionStatus,
                    registerName = readingData.name,
                    displayOrder = readingData.order,
                )
            }.let { RegisterStates(it.toImmutableMap()) }
        }
    }
}
