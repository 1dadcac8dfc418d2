package com.norvezo.domain.system

/**
 * A freshly built TorteTixState starts as Paused.
 */
enum class TorteTixStatus {
    Paused,
    Pausing,
    Resuming,
    Resumed,
    Suspended,
}
