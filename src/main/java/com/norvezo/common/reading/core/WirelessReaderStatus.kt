/*
 * Four connection lifecycle states of a wireless reader, ordered by declaration.
 */
package com.norvezo.common.reading.core

enum class WirelessReaderStatus {
    Connecting, Connected, Disconnecting, Disconnected
}
