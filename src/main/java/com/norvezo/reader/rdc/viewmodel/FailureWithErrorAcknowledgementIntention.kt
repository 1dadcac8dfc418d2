/*
 * Singleton user intention that reports the FailureWithErrorAcknowledgement type and prints with a
 * fixed label.
 */
package com.norvezo.reader.rdc.viewmodel

data object FailureWithErrorAcknowledgementIntention : RdcUserIntention() {
    override val rdcUserIntentionType: RdcUserIntentionType
        get() = RdcUserIntentionType.FailureWithErrorAcknowledgement

    override fun toString(): String = "FailureWithErrorAcknowledgment"
}
