/*
 * Splits a serial byte stream into Homerider binary frames, which start with 0x7E, and
 * CRLF-terminated ASCII lines, queuing each in arrival order. addBytes puts the leftover tail from
 * the previous call in front of the new bytes and scans from the start. It keeps any incomplete
 * trailing frame or line in remainingBytes for the next call. Consumers poll getHomeriderRFFrame
 * and getASCIIResponse, which waits up to a timeout and then hands back any leftover bytes as
 * text. discardAsciiResponses drops pending text but keeps a partial binary frame.
 */
package com.norvezo.common.reading.homerider

import com.norvezo.reader.db.utils.StringUtils
import java.util.LinkedList
import kotlin.jvm.internal.Ref
import org.joda.time.DateTime
import org.slf4j.Logger

class HomeriderFramesBuffer(val log: Logger) {
    /**
     * Unparsed tail carried between addBytes calls, always starting at a frame or line start.
     */
    private var remainingBytes: ByteArray? = null

    private val binaryFrames = LinkedList<HomeriderRFFrame>()
    private val asciiResponses = LinkedList<String>()

    fun addBytes(newBytes: ByteArray) {
        log.debug("Received ${StringUtils.hexOrAsciiDump(newBytes)}")

        // Shared holders read and advanced by the local helper functions below.
        val curPos = Ref.IntRef()
        val curByte = Ref.IntRef()

        // E.g. 3 leftover bytes plus 5 new bytes are scanned as 8 bytes from index 0.
        val allBytes = remainingBytes?.plus(newBytes) ?: newBytes

        val maxByteIndex = allBytes.size
        // Cleared first so that only a tail found in this call survives.
        remainingBytes = null
        loop@ while (curPos.element < maxByteIndex) {
            fun setCurByte() {
                // -1 marks "past the end" and cannot clash with a byte value of 0–255.
                curByte.element = if (curPos.element < maxByteIndex) allBytes[curPos.element].toUByte().toInt() else -1
            }
            fun nextByte() {
                curPos.element++
                setCurByte()
            }
            fun peekNextByte(): Int {
                return if (curPos.element + 1 < maxByteIndex) allBytes[curPos.element + 1].toUByte().toInt() else -1
            }
            setCurByte()

            if (curByte.element == 0x7e) {
                // Parse as homerider binary frame
                val responseStart = curPos.element
                val response = HomeriderRFFrame.parseHomeriderFrame(allBytes, curPos.element)
                when (response) {
                    is HomeriderFrameResponse.ValidFrame -> {
                        // Skips the whole frame using its totalLength.
                        curPos.element = responseStart + response.homeriderFrame.totalLength
                        binaryFrames.add(response.homeriderFrame)
                        continue@loop
                    }
                    is HomeriderFrameResponse.IncompleteFrame -> {
                        log.warn("Frame at pos $responseStart is incomplete.")
                        // Keeps everything from the frame start, so the next call parses the whole
                        // frame again, together with any bytes that followed it.
                        remainingBytes = allBytes.sliceArray(responseStart until allBytes.size)
                        break@loop
                    }
                    is HomeriderFrameResponse.InvalidFrame -> {
                        log.warn("Frame at pos $responseStart is invalid.")
                        // Resyncs by skipping only the 0x7E byte; the next byte may then be read
                        // as ASCII.
                        curPos.element = responseStart + 1
                        continue@loop
                    }
                }
            } else {
                // Parse as ascii response

                fun parseAsciiResponse(): HomeriderAsciiResponse {
                    // Collects bytes as chars until a 0x7E, which is left unread for the outer
                    // loop, or a CR LF, which is consumed and not included, e.g. "OK\r\n" gives
                    // "OK" and moves 4 bytes. A lone CR is kept as a character.
                    val sbuilder = StringBuilder()
                    val responseStart = curPos.element
                    while (curPos.element < maxByteIndex) {
                        if (curByte.element == 0x7e) {
                            return HomeriderAsciiResponse.AsciiLineWithoutCarriageReturn(sbuilder.toString())
                        } else if (curByte.element == 0x0D && peekNextByte() == 0x0A) {
                            nextByte()
                            nextByte()
                            return HomeriderAsciiResponse.ValidLine(sbuilder.toString())
                        } else {
                            // Each byte becomes the char with the same code.
                            sbuilder.append(curByte.element.toChar())
                            nextByte()
                        }
                    }
                    // E.g. "OK\r" at the end is saved, and a later "\n" completes it.
                    remainingBytes = allBytes.sliceArray(responseStart until allBytes.size)
                    return HomeriderAsciiResponse.IncompleteAsciiReponse
                }

                val response  = parseAsciiResponse()
                when (response) {
                    is HomeriderAsciiResponse.ValidLine -> {
                        asciiResponses.add(response.value)
                        continue@loop
                    }
                    is HomeriderAsciiResponse.AsciiLineWithoutCarriageReturn -> {
                        // Text cut off by a binary frame start is queued like a complete line.
                        asciiResponses.add(response.value)
                        continue@loop
                    }
                    is HomeriderAsciiResponse.IncompleteAsciiReponse -> break@loop
                }
            }
        }
    }

    /**
     * Returns true if anything was dropped: queued lines, or a pending tail that does not start
     * with 0x7E, meaning a partial ASCII line. A partial binary frame is kept.
     */
    fun discardAsciiResponses(): Boolean  {
        var i = 0
        synchronized(asciiResponses) {
            while(asciiResponses.size > 0) {
                i++
                val tmp = asciiResponses.pop()
                log.debug("discarding ${StringUtils.hexOrAsciiDump(tmp)}")
            }
        }

        if(remainingBytes?.firstOrNull()?.let{ it != 0x7E.toByte() } == true) {
            remainingBytes = null
            i++
        }

        return (i > 0)
    }

    /**
     * @throws InterruptedException
     */
    @Throws(InterruptedException::class)
    fun getASCIIResponse(timeoutMs: Int, callback: (() -> Unit)? = null): String? {
        // The queue is always checked at least once, even with timeoutMs 0; each cycle then sleeps
        // 100 ms and runs the callback before testing the deadline.
        val stopAt = DateTime.now().plusMillis(timeoutMs)
        do {
            synchronized(asciiResponses) {
                if (asciiResponses.isNotEmpty()) {
                    return asciiResponses.pop()
                }
            }

            Thread.sleep(100)

            callback?.invoke()

        } while (stopAt.isAfterNow)

        // On timeout, any non-empty leftover bytes, even a partial binary frame, are decoded as
        // US-ASCII, returned and cleared.
        remainingBytes?.let {
            if (it.isNotEmpty()) {
                remainingBytes = null
                return String(it, Charsets.US_ASCII)
            }
        }
        return null
    }

    fun getHomeriderRFFrame(): HomeriderRFFrame? {
        synchronized(binaryFrames) {
            // FIFO: frames come out in the order addBytes found them; returns null when none are
            // queued.
            return if (binaryFrames.isNotEmpty()) binaryFrames.pop() else null
        }
    }
}
