/*
 * Lists the seven display states, none of which carries any data.
 */
package com.norvezo.reader.tortetix.status

enum class TorteTixTransponderDisplayStatus {
    Connecting,
    Connected,
    Disconnected,
    MissingTransponder,
    Running,
    NotRunning,
    Restarting,
}
