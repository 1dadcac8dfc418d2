/*
 * Holds a text field's value in LiveData and keeps a baseline, so the form can tell whether the
 * text changed since it was last loaded or saved. The internalData setter writes both the baseline
 * and the LiveData, while updateValue writes only the LiveData, so user edits count as altered.
 */
package com.norvezo.common.ui.adapter

import androidx.lifecycle.MutableLiveData

class AssetTextField(
    override val enabled: Boolean = true,
    override val nullable: Boolean = false,
    override val assetFormConfiguration: AssetFormConfiguration
) : AssetField<String?>() {

    /**
     * Baseline for change detection, which only the internalData setter writes.
     */
    var before: String? = null
        private set
    val textValue = MutableLiveData(before)

    override fun updateValue(value: String?) {
        textValue.value = value
    }

    /**
     * A blank value reads as null; setting it also resets the baseline.
     */
    override var internalData: String?
        get() = if (textValue.value.isNullOrBlank()) null else textValue.value
        set(value) {
            before = value
            textValue.value = value
        }

    private fun String?.toNullIfBlank() = if (this.isNullOrBlank()) null else this

    private fun blankToNullDiff(s1: String?, s2: String?) = s1.toNullIfBlank() != s2.toNullIfBlank()

    override fun isAlteredSinceLastBeingSaved() =
        (nullable || textValue.value != null) and
                 blankToNullDiff(textValue.value, before)

    override fun onChange(invokedOnChange: () -> Unit) {
        textValue.observeForever { invokedOnChange.invoke() }
    }
}
