/*
 * Spy line that carries only a message and optional details, with no MIU attached.
 */
package com.norvezo.common.reading.core.readerInterfaces

class MessageSpyLine : SpyLine {
    constructor(message: String, details: String? = null) : super(message, details)
}
