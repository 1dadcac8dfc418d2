/*
 * A spinner field whose options mix clickable entries with unclickable headers, with each option
 * cast to MeterSpinnerOption, so any other element type makes the casts throw. Setting
 * internalData takes at least the first NORMAL_OPTION as the baseline, and updateValue falls back
 * to that option when the value is not found. Selecting a header, or setting a value when the list
 * has no normal option, throws IllegalStateException.
 */
package com.norvezo.common.ui.adapter

import com.norvezo.common.model.MeterSizeSpinnerViewType
import com.norvezo.common.model.MeterSpinnerOption

class AssetSpinnerFieldWithHeaders<T>(
    baseOptionsList: MutableList<T>,
    defaultValue: T? = null,
    override val enabled: Boolean = true,
    override val assetFormConfiguration: AssetFormConfiguration,
    override val nullable: Boolean = false
) : AssetSpinnerField<T>(baseOptionsList, defaultValue, enabled, assetFormConfiguration, nullable) {

    /**
     * Unlike the base class, a baseline at index 0 never reports a change.
     */
    override fun isAlteredSinceLastBeingSaved(): Boolean = before != 0 && before != indexSelect.value && (nullable || internalData != null)
    override var internalData: T?
        get() = optionData.safeIndex(indexSelect.value ?: 0)
        set(value) {
            val firstClickableOption = optionData.options.indexOfFirst { (it as MeterSpinnerOption).viewType == MeterSizeSpinnerViewType.NORMAL_OPTION }.takeIf { it != -1 }

            if (firstClickableOption == null){
                throw IllegalStateException("No meter spinner option to preselect when trying to set $value")
            }

            // Example: a value that is not found gives -1, and with headers at indexes 0 and 1 the
            // baseline becomes 2, the first normal option.
            before = loggedIndex(value).coerceAtLeast(firstClickableOption)
            indexSelect.value = before
        }

    override fun loggedIndex(value: T?) = value
        .let {
            it?.apply {
                if ((it as MeterSpinnerOption).viewType == MeterSizeSpinnerViewType.UNCLICKABLE_HEADER_OPTION) {
                    throw IllegalStateException("Can't select header option of $it ")
                }
            }
            optionData.indexOf(it).also { idx ->
                if (value != null && idx < 0) {
                    log.warn("value not found in asset spinner with headers options: $value in ${optionData.options.joinToString { it.toString() }}")
                }
            }
        }

    override fun updateValue(value: T?) {
        val idx = loggedIndex(value)
        val index = if (idx >= 0) {
            idx
        } else {
            optionData.options.indexOfFirst { (it as MeterSpinnerOption).viewType == MeterSizeSpinnerViewType.NORMAL_OPTION }.takeIf { it != -1 } ?: -1
        }
        indexSelect.value = index
    }
}
