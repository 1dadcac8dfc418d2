/*
 * Holds a signature field's editing flag and its stored image URI, where a URI whose path is null
 * or blank counts as no image at all.
 */
package com.norvezo.reader.rdc.viewmodel

import android.net.Uri

data class SignatureValue2(val isEditing: Boolean, val existingValue: Uri?) {
    companion object {
        fun newFromUri(uri: Uri?): SignatureValue2 {
            val path = uri?.path
            // A URI such as one with an empty path is dropped to null, so later checks only need
            // to look at the path.
            val normalisedUri = if (path.isNullOrBlank()) null else uri
            return SignatureValue2(false, normalisedUri)
        }
    }

    /**
     * True when editing is flagged or no usable path exists, so newFromUri(null) gives
     * isEditing=false but isActiveEditing=true.
     */
    val isActiveEditing: Boolean get() = isEditing || existingValue?.path.isNullOrBlank()

    override fun toString(): String = "SignatureValue(isEditing=$isEditing, existingValue=$existingValue)"
}
