/*
 * Holds a spinner selection as an index into an AssetOptions list and exposes the item at that
 * index as the field's value. Setting internalData records the index as the saved baseline,
 * before, while updateValue moves only indexSelect, so isAlteredSinceLastBeingSaved compares the
 * two. Observers registered through onChange run on every indexSelect change.
 */
package com.norvezo.common.ui.adapter

import androidx.lifecycle.MutableLiveData
import org.slf4j.Logger
import org.slf4j.LoggerFactory

open class AssetSpinnerField<T>(
    baseOptionsList: MutableList<T>,
    defaultValue: T? = null,
    override val enabled: Boolean = true,
    override val assetFormConfiguration: AssetFormConfiguration,
    override val nullable: Boolean = false
) : AssetField<T?>() {

    val optionData = AssetOptions(baseOptionsList, defaultValue, this.nullable)

    var before: Int = 0
    val indexSelect = MutableLiveData(before)

    override fun isAlteredSinceLastBeingSaved(): Boolean = before != indexSelect.value && (nullable || internalData != null)
    override var internalData: T?
        get() = optionData.safeIndex(indexSelect.value ?: 0)
        set(value) {
            // A value not in the list gives -1 from indexOf, which is clamped to 0 so the baseline
            // always points at the first slot.
            before = maxOf(loggedIndex(value), 0)
            indexSelect.value = before
        }

    open fun loggedIndex(value: T?) = optionData.indexOf(value).also { idx ->
        if (value != null && idx < 0){
            log.warn("value not found in asset spinner options: ${value} in ${optionData.options.joinToString { it.toString() }}")
        }
    }

    override fun onChange(invokedOnChange: () -> Unit) = indexSelect.observeForever { invokedOnChange() }
    override fun updateValue(value: T?) {
        indexSelect.value = loggedIndex(value)
    }

    companion object {
        @JvmStatic
        val log: Logger = LoggerFactory.getLogger(AssetSpinnerField::class.java)
    }
}
