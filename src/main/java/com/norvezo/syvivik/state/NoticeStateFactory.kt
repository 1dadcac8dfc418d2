/*
 * Builds a NoticeState by packing three boolean flags into one integer code, where each flag sets
 * its own distinct bit.
 */
package com.norvezo.syvivik.state

class NoticeStateFactory {
    fun forScenario(
        hasMessage: Boolean,
        acknowledged: Boolean,
        displaying: Boolean,
    ): NoticeState {
        // Example: a message that is displaying but not acknowledged gives 8 or 4 = 12.
        var stateCode = when (hasMessage) {
            true -> 8
            else -> 0
        }

        if (acknowledged) {
            stateCode = stateCode or 1
        }

        if (displaying) {
            stateCode = stateCode or 4
        }

        return NoticeState(stateCode)
    }
}
