package com.norvezo.syvivik.state

enum class SubmissionStatus {
    SubmissionEnabled,
    SubmissionUnchanged,
    SubmissionLocked;

    /**
     * True for every status except SubmissionEnabled.
     */
    val isLockedOrUnchanged: Boolean
        get() = this == SubmissionLocked || this == SubmissionUnchanged
}
