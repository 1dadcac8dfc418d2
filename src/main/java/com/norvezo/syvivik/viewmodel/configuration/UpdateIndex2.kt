/*
 * Carries index text as a module-internal RfctConfigEvent.
 */
package com.norvezo.syvivik.viewmodel.configuration

internal data class UpdateIndex2(val index: String) : RfctConfigEvent {
    /**
     * Prints as UpdateIndex rather than UpdateIndex2.
     */
    override fun toString(): String = "UpdateIndex(index=$index)"
}
