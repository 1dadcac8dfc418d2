package com.norvezo.domain.wirelessreading

/**
 * Why the radio could not be had for a foreground operation: the wait for background reading
 * was cancelled, or background reading did not stop.
 */
enum class RadioError {
    CoordinationCancelled,
    TorteTixDidNotStop
}
