/*
 * Singleton user intention for a failure the user has acknowledged, with fixed string, equality
 * and hash.
 */
package com.norvezo.reader.rdc.viewmodel

object ErrorAcknowledgementIntention : UserIntention() {
    override fun toString() = "FailureWithErrorAcknowledgment"
    /**
     * Every instance counts as equal, so the constant hash keeps equals and hashCode consistent.
     */
    override fun equals(other: Any?) = this === other || other is ErrorAcknowledgementIntention
    override fun hashCode() = -1142789972
    override val rdcUserIntentionType get() = RdcUserIntentionType.FailureWithErrorAcknowledgement
}
