package com.norvezo.syvivik.state

/**
 * Status of one safety message as bit flags: 1 = acknowledged, 2 = displaying, 0x10 = editing
 * (ScenarioFlagsFactory sets the scenario bits 4 and 8). Any int is accepted; bits other than
 * 1, 2 and 0x10 pass through every as* call untouched.
 */
@JvmInline
value class SafetyMessageStatus(val status: Int) {
    val isAcknowledged: Boolean get() = (status and 1) > 0
    val isDisplaying: Boolean get() = (status and 2) > 0
    val isEditing: Boolean get() = (status and 0x10) > 0

    /** Only the acknowledged bit changes; all other bits are kept. */
    fun asAcknowledged(acknowledged: Boolean): SafetyMessageStatus =
        SafetyMessageStatus(if (acknowledged) status or 1 else status and 1.inv())

    fun asDisplaying(displaying: Boolean): SafetyMessageStatus =
        SafetyMessageStatus(if (displaying) status or 2 else status and 2.inv())

    /** For example, 3 with editing on gives 0x13, and 0x13 with editing off gives 3. */
    fun asEditing(editing: Boolean): SafetyMessageStatus =
        SafetyMessageStatus(if (editing) status or 0x10 else status and 0x10.inv())
}
