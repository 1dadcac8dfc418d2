/*
 * Holds seventeen independent Boolean flags as one immutable value, with equals, hashCode, copy
 * and componentN functions generated by the data class.
 */
package com.norvezo.syvivik.domain.assetformdata

/**
 * No flag has a default, so every caller must pass all seventeen; copy with one named argument
 * changes a single flag and keeps the rest.
 */
data class AssetFieldsEnabled(
    val isMeterSerialEnabled: Boolean,
    val isMeterSequenceEnabled: Boolean,
    val isMeterGpsEnabled: Boolean,
    val isMeterMiuEnabled: Boolean,
    val isMeterFormatEnabled: Boolean,
    val isMeterBrandEnabled: Boolean,
    val isMeterModelEnabled: Boolean,
    val isMeterSizeEnabled: Boolean,
    val isPhoneNumberEnabled: Boolean,
    val isOccupierStatusEnabled: Boolean,
    val isAccountNameEnabled: Boolean,
    val isDomesticFieldEnabled: Boolean,
    val isMeterLocationEnabled: Boolean,
    val isMeterLocationTypeEnabled: Boolean,
    val isMeterCommentEnabled: Boolean,
    val isMeterNoteEnabled: Boolean,
    val isWhat3WordsEnabled: Boolean
)
