package com.norvezo.common.ui.adapter

import androidx.lifecycle.LiveData
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/** Asset options can contain a default val, which along with null may be disabled in the user
 *  interface - the options list will have the valid index extracted when indexOf is called*/
class AssetOptions<T>(options: MutableList<T>, val defaultVal: T?, private val nullable: Boolean) : LiveData<MutableList<T>?>() {

    /**
     * Only nullable fields get the default prepended here. Non-nullable fields add or drop it
     * later in prepareToIndex.
     */
    init {
        if (nullable && defaultVal != null) {
            // The default value is put first in the list
            options.add(0, defaultVal)
        }

        value = options
    }

    public override fun setValue(value: MutableList<T>?) {
        if (value != null) {
            super.setValue(value)
        }
    }

    /**
     * This never sees null, because init sets a list and setValue ignores null.
     */
    val options get() = value!!

    /**
     * The options[0] check keeps at most one leading copy of the default. An empty list never gets
     * one.
     */
    private fun insertDefaultVal() {
        if (defaultVal != null && options.size > 0 && options[0] != defaultVal) {

            options.add(0, defaultVal)
            super.setValue(options)
        }
    }

    private fun removeDefaultVal() {
        if (defaultVal != null && options.size > 0 && options[0] == defaultVal) {

            options.remove(defaultVal)
            super.setValue(options)
        }
    }

    /**
     * Out-of-range indices and the default entry both read as null. With [default, A]: 0 gives
     * null, 1 gives A, 5 gives null.
     */
    fun safeIndex(i: Int): T? {
        return (if (i >= 0 && i < options.size) options[i] else null).let {
            if (it != defaultVal) it else null
        }
    }

    /** Adds or removes the default value as needed before looking up the index */
    fun indexOf(item: T?): Int {
        prepareToIndex(item)
        return options.indexOf(item)
    }

    /**
     * For non-nullable fields the default is shown only while null or the default is being looked
     * up. Inserting or removing it shifts every other index by one.
     */
    fun prepareToIndex(t: T?) {
        if (!nullable){
            if (t == null || t == defaultVal){
                insertDefaultVal()
            } else {
                removeDefaultVal()
            }
        }
    }

    companion object {
        @JvmStatic
        val log: Logger = LoggerFactory.getLogger(AssetOptions::class.java)
    }
}
