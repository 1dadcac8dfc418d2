/*
 * Six reader recovery modes; their declaration order fixes the ordinals, from Ignore first to
 * ReconnectDriverBinding last.
 */
package com.norvezo.common.reading.core.exceptions

enum class ReaderRecoveryMode {
    Ignore,
    AbortCommand,
    Retry,
    SendStopReadCommand,
    ReconnectBluetooth,
    ReconnectDriverBinding
}
