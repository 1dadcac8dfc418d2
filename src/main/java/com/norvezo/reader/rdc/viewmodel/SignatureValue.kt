package com.norvezo.reader.rdc.viewmodel

import android.net.Uri

data class SignatureValue(
    val isEditing: Boolean,
    val existingValue: Uri?,
) {
    companion object {
        //A uri with a missing or blank path is treated as no value
        fun newFromUri(uri: Uri?) = SignatureValue(
            isEditing = false,
            existingValue = uri?.takeIf { !it.path.isNullOrBlank() }
        )
    }

    /**
     * Editing is active while explicitly editing, or when there is no stored signature with a
     * non-blank path.
     */
    fun isActiveEditing(): Boolean = isEditing || existingValue?.path.isNullOrBlank()
}
