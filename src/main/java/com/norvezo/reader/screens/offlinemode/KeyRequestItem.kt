package com.norvezo.reader.screens.offlinemode

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * An MIU whose key is to be looked up, with an observable lookup status
 */
class KeyRequestItem(
    val miu: String,
    initialStatus: KeyStatus,
    val displayMiu: String = miu
) {
    /**
     * State Holder: backing state holder for [status]
     */
    private val statusState = mutableStateOf(initialStatus)

    /**
     *  Current lookup status of this MIU
     */
    var status: KeyStatus by statusState
}
