/*
 * Spinner field for meter models that falls back to the option named Unknown when the given value
 * has no logged index.
 */
package com.norvezo.common.ui.adapter

import com.norvezo.common.model.MeterModel

class MeterModelsAssetSpinnerField<T>(
    baseOptionsList: MutableList<T>,
    defaultValue: T? = null,
    override val enabled: Boolean = true,
    override val assetFormConfiguration: AssetFormConfiguration,
    override val nullable: Boolean = false
) : AssetSpinnerField<T>(baseOptionsList, defaultValue, enabled, assetFormConfiguration, nullable) {

    override fun updateValue(value: T?) {

        var updateToThis = loggedIndex(value)

        // A negative index means no match. If no Unknown option exists either, indexOfFirst also
        // gives -1.
        if (updateToThis < 0)
            updateToThis = optionData.options.indexOfFirst { (it as MeterModel).name == "Unknown" }

        indexSelect.value = updateToThis
    }
}
