/*
 * Declares three license states, separating an unresolved UNKNOWN from VALID and INVALID.
 */
package com.norvezo.reader.spy.bridetra.rdcmotion

enum class LicenseStatus {
    UNKNOWN,
    VALID,
    INVALID
}
