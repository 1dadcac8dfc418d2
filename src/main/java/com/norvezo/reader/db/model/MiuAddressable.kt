package com.norvezo.reader.db.model

/**
 * Something reachable over the radio by an MIU address, given as its text form.
 */
interface MiuAddressable {
    val miuString: String
}
