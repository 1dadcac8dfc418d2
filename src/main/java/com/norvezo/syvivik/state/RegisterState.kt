/*
 * Holds one register's index and comment with their error messages and a consumption status, each
 * in a MutableStateFlow; each update method writes a value and clears only its matching error.
 */
package com.norvezo.syvivik.state

import com.norvezo.syvivik.domain.formdata.RegisterConsumptionStatus
import com.norvezo.syvivik.domain.validation.VisualSummary
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Class containing the user input of one register and an associated error message if present.
 */
data class RegisterState(
    val id: Int,
    val index: MutableStateFlow<String>,
    val indexError: MutableStateFlow<String>,
    val comment: MutableStateFlow<String>,
    val commentError: MutableStateFlow<String>,
    val registerConsumptionStatus: MutableStateFlow<RegisterConsumptionStatus>,
    val registerName: String,
    val displayOrder: Int
    ) {

    /**
     * Resets the existing flows in place, and the status returns to no visual summary with null
     * consumption and flow rate.
     */
    fun clear() {
        index.value = ""
        indexError.value = ""
        comment.value = ""
        commentError.value = ""
        registerConsumptionStatus.value = RegisterConsumptionStatus(
            visualSummary = VisualSummary.None,
            consumption = null,
            flowRate = null
        )
    }

    /**
     * Only the index counts, so a filled comment with a blank index is still empty.
     */
    fun isContentEmpty(): Boolean = index.value.isBlank()

    fun updateComment(comment: String) {
        this.comment.value = comment
        commentError.value = ""
    }

    fun updateIndex(index: String) {
        this.index.value = index
        indexError.value = ""
    }

    fun updateRegisterConsumptionStatus(registerConsumptionStatus: RegisterConsumptionStatus) {
        this.registerConsumptionStatus.value = registerConsumptionStatus
    }
}
