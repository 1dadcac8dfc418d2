package com.norvezo.syvivik.state

enum class SubmissionStatus {
    SubmissionEnabled,
    SubmissionEnabledRevisit,
    SubmissionUnchanged,
    SubmissionLocked;

    /**
     * True for the locked and unchanged statuses.
     */
    val isLockedOrUnchanged: Boolean
        get() = this == SubmissionLocked || this == SubmissionUnchanged
}
