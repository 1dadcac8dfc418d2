/*
 * Declares three result states, with no behavior attached.
 */
package com.norvezo.syvivik.state

enum class ResultStatus {
    /**
     * Declaration order sets the ordinals: None is 0, Saved 1, Pending 2.
     */
    None,
    Saved,
    Pending;
}
