/*
 * Spy line that also carries the MIU it came from and whether its message was reported as
 * encrypted.
 */
package com.norvezo.common.reading.core.readerInterfaces

import com.norvezo.reader.db.model.MBusMiu

class MiuSpyLine : SpyLine {
    val miu: MBusMiu
    val encrypted: Boolean

    constructor(miu: MBusMiu, message: String, encrypted:Boolean) : super(message) {
        this.miu = miu
        this.encrypted = encrypted
    }
}
