/*
 * Carries nineteen boolean flags, one for each asset field, covering meter details, occupier and
 * account data, location and network attributes; it only stores them and sets no defaults.
 */
package app.asset

/**
 * No parameter has a default, so a caller must supply all nineteen flags.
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
    val isWhat3WordsEnabled: Boolean,
    val isPipeTypeEnabled: Boolean,
    val isWasteWaterSchemeEnabled: Boolean
)
