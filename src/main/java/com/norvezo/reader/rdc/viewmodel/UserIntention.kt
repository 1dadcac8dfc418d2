/*
 * Sealed user actions, each reporting its RdcUserIntentionType: a field update or a decision about
 * cancelling the task.
 */
package com.norvezo.reader.rdc.viewmodel

sealed class UserIntention {
    abstract val rdcUserIntentionType: RdcUserIntentionType
    class FieldMutation(val fieldUpdate: FieldUpdate) : UserIntention() {
        override val rdcUserIntentionType get() = RdcUserIntentionType.MutateField
    }
    /**
     * The private constructor leaves the two factories below as the only way to build it; true
     * means exit and discard changes.
     */
    class CancellationDecision private constructor(val obliterateChanges: Boolean) : UserIntention() {
        override val rdcUserIntentionType get() = RdcUserIntentionType.CancellationDecision
        companion object {
            fun continueWithTask() = CancellationDecision(false)
            fun exitTaskAndObliterateChanges() = CancellationDecision(true)
        }
    }
}
