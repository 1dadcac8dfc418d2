package com.norvezo.common.reading.imr.json

/**
 * One tamper flag of an IMR reading in its extended JSON: the flag's name and its count, where a
 * value above zero means the tamper was seen.
 */
class ImrTamper {
    var name: String? = null

    var value: Int = 0
}
