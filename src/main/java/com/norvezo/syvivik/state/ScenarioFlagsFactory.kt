/*
 * Packs three scenario booleans into one SafetyMessageStatus bitmask. An updated message adds 8,
 * site acknowledged adds 1 and read-with-warning adds 4, so true, false, true gives 12.
 */
package com.norvezo.syvivik.state

object ScenarioFlagsFactory {
    fun forScenario(
        hasUpdatedMessage: Boolean,
        hasUpdatedSiteAcknowledged: Boolean,
        canSendReadWithWarning: Boolean
    ): SafetyMessageStatus = SafetyMessageStatus(
        (if (hasUpdatedMessage) 8 else 0) or
            (if (hasUpdatedSiteAcknowledged) 1 else 0) or
            (if (canSendReadWithWarning) 4 else 0)
    )
}
