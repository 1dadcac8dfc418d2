package com.norvezo.common.reading.homerider

/**
 * Pairs a command with a G3 index held as a Long, the type the configuration builder takes.
 */
data class BirdzG3Profile(
    val command: HomeriderCommand,
    /** BIRDZ G3 Profile Index */
    val indexL: Long
)
