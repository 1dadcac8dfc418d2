/*
 * Pairs response id bytes with expected response sizes.
 */
package com.zallalio.temetrablekit.data

enum class ResponseId(val value: Byte, val expectedSize: Byte) {
    RESP_10_READ(0x42, 28),
    /**
     * Shares id 0x42 with RESP_10_READ; only expectedSize differs.
     */
    RESP_LEGACY_READ(0x42, 16),
    RESP_GENERAL(0xFF.toByte(), 127);
}
