/*
 * Bundles a Boolean, the field flags, section data and field options immutably.
 */
package com.norvezo.syvivik.domain.assetformdata

data class AssetFormParameters(
    val isEnabled: Boolean,
    val enabledFields: AssetFieldsEnabled,
    val assetSectionData: AssetSectionData,
    val assetFieldOptions: AssetFieldOptions
    )
