/*
 * Abstract link to a Homerider transponder. Subclasses supply connecting, closing, sending
 * commands and reading lines. The shared `frameData` buffer collects raw incoming bytes, and RF
 * frames and ASCII responses are taken from it. The logger is named after the concrete subclass.
 */
package com.norvezo.common.reading.homerider

import com.norvezo.common.model.Transponder
import com.norvezo.common.reading.core.exceptions.ReaderException
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.io.IOException

abstract class HomeriderTransponder {

    val log: Logger = LoggerFactory.getLogger(this::class.java)
    val frameData: HomeriderFramesBuffer = HomeriderFramesBuffer(log)

    abstract fun checkInputStream()
    @Throws(IOException::class)
    abstract fun closeConnection()
    @Throws(ReaderException::class, IOException::class, InterruptedException::class)
    abstract fun connect(transponder: Transponder)
    abstract fun discardAsciiResponses()
    abstract fun getHomeriderRFFrame(): HomeriderRFFrame?
    abstract val name: String?
    abstract val isConnected: Boolean
    @Throws(InterruptedException::class)
    abstract fun readLine(timeOut: Int): String?
    @Throws(ReaderException::class, IOException::class, InterruptedException::class)
    abstract fun sendCommand(command: String)

}
