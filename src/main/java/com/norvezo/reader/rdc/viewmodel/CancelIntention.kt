/*
 * Singleton user intention that reports the Cancel type and prints as "Cancel".
 */
package com.norvezo.reader.rdc.viewmodel

data object CancelIntention : RdcUserIntention() {
    override val rdcUserIntentionType: RdcUserIntentionType
        get() = RdcUserIntentionType.Cancel

    override fun toString(): String = "Cancel"
}
