/*
 * Turns one record of the Birdz JSON range list into typed bounds that a Homerider MIU can be
 * matched against. fromBirdzJSONRange looks up the device by name, parses the subtype, type,
 * millesime and serial bounds as hexadecimal, and turns the frequency and protocol lists into
 * boolean flags. The source record is kept in jsonRange. The constructor is private, so instances
 * come only from that factory. The factory returns null instead of throwing when the device is
 * unknown, has gen 0, or a hex field fails to parse.
 */
package com.norvezo.common.reading.homerider

import org.slf4j.LoggerFactory

class BirdzRange private constructor(
    val device: BirdzDevice,
    val subTypeStart: UByte,
    val subTypeEnd: UByte,
    val type: UByte,
    val millesimeStart: UShort,
    val millesimeEnd: UShort,
    val serialStart: UShort,
    val serialEnd: UShort,
    val firmwareVersion: String,
    val is433: Boolean,
    val is868: Boolean,
    val wbProtocol: Boolean,
    val netProtocol: Boolean,
    val lrProtocol: Boolean,
    val LoRaProtocol: Boolean,
    val sigfoxProtocol: Boolean,

    val jsonRange: Any
) {

    companion object {

        private val log = LoggerFactory.getLogger(javaClass)

        /**
         * The result is null for an unknown device name, a gen 0 device or a bad number. For
         * example, "1A".toUByte(16) gives 26, while "1FF" overflows UByte and throws
         * NumberFormatException.
         */
        fun fromBirdzJSONRange(jsonRange: BirdzJSONRange): BirdzRange? {
            try {
                val d = BirdzDevice.byName(jsonRange.deviceName)
                if (d == null) {
                    log.error("There is a new type of device in the Birdz JSON")
                    return null
                }
                // Gen 0 devices are dropped without a log entry, unlike unknown names.
                if (d.gen == 0)
                    return null

                // Radix 16 means "0A" becomes 10. These start and end values are later compared
                // inclusively by BirdzRanges.findByMiu.
                val subtypeStart = jsonRange.subTypeStart.toUByte(16)
                val subtypeEnd = jsonRange.subTypeEnd.toUByte(16)
                val type = jsonRange.type.toUByte(16)

                val millesimeStart = jsonRange.millesimeStart.toUShort(16)
                val millesimeEnd = jsonRange.millesimeEnd.toUShort(16)
                val serialStart = jsonRange.serialStart.toUShort(16)
                val serialEnd = jsonRange.serialEnd.toUShort(16)
                val firmwareVersion = jsonRange.firmwareVersion
                // Each flag is set on its own, so one range can carry both frequencies and several
                // protocols at once.
                val is433 = jsonRange.frequencies.contains("433MHz")
                val is868 = jsonRange.frequencies.contains("868MHz")
                val wbProtocol = jsonRange.protocols.contains("WB")
                val netProtocol = jsonRange.protocols.contains("NET")
                val lrProtocol = jsonRange.protocols.contains("LR")
                val LoRaProtocol = jsonRange.protocols.contains("LoRaWAN")
                val sigfoxProtocol = jsonRange.protocols.contains("Sigfox")

                return BirdzRange(
                    d, subtypeStart, subtypeEnd, type, millesimeStart, millesimeEnd,
                    serialStart, serialEnd,
                    firmwareVersion, is433, is868,
                    wbProtocol, netProtocol, lrProtocol, LoRaProtocol, sigfoxProtocol,
                    jsonRange
                )
            } catch (e: NumberFormatException) {
                // The failure is logged and control falls through to return null, so BirdzRanges'
                // mapNotNull skips this record and keeps the others.
                log.error(e.toString())
            } catch (e: Error) {
                log.error(e.toString())
            }
            return null
        }

        fun toByte(s: String) {
        }
    }
}
