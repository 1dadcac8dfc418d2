/*
 * Bundles an overall enabled flag with per-field flags, section data and field options.
 */
package app.asset

data class AssetFormParameters(
    val isEnabled: Boolean,
    val enabledFields: AssetFieldsEnabled,
    val assetSectionData: AssetSectionData,
    val assetFieldOptions: AssetFieldOptions
)
