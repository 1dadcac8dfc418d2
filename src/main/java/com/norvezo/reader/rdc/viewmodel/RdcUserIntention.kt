/*
 * Models the user actions a view model can receive as sealed subtypes, each reporting its own
 * fixed RdcUserIntentionType tag; only MutateField and CancellationDecision carry data.
 */
package com.norvezo.reader.rdc.viewmodel

sealed class RdcUserIntention {
    data object Cancel : RdcUserIntention() {
        override val rdcUserIntentionType: RdcUserIntentionType
            get() = RdcUserIntentionType.Cancel
    }

    /**
     * A plain class holding a FieldUpdate, so two instances compare equal only by reference.
     */
    class MutateField(val fieldUpdate: FieldUpdate) : RdcUserIntention() {
        override val rdcUserIntentionType: RdcUserIntentionType
            get() = RdcUserIntentionType.MutateField
    }

    data object SaveSurvey : RdcUserIntention() {
        override val rdcUserIntentionType: RdcUserIntentionType
            get() = RdcUserIntentionType.SaveSurvey
    }

    data object FailureWithErrorAcknowledgment : RdcUserIntention() {
        override val rdcUserIntentionType: RdcUserIntentionType
            get() = RdcUserIntentionType.FailureWithErrorAcknowledgement
    }

    /**
     * The private constructor limits instances to the two factories below: true exits and discards
     * changes, false continues the task.
     */
    class CancellationDecision private constructor(val obliterateChanges: Boolean) : RdcUserIntention() {
        override val rdcUserIntentionType: RdcUserIntentionType
            get() = RdcUserIntentionType.CancellationDecision
        companion object {
            fun exitTaskAndObliterateChanges() = CancellationDecision(obliterateChanges = true)
            fun continueWithTask() = CancellationDecision(obliterateChanges = false)
        }
    }

    abstract val rdcUserIntentionType: RdcUserIntentionType
}
