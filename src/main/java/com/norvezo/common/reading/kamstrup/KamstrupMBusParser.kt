/*
 * Reads a decoded Kamstrup wireless M-Bus frame and writes its meter index and alarms into a
 * WMBusReadParser. Each CI block is scanned first for a manufacturer specific 16 bit value, whose
 * low four bits map to burst, leak, reverse and dry alarms. Compact frame blocks are then base64
 * decoded. The first two bytes, read little endian, pick a KamstrupFrameSignatures entry, and its
 * handler reads alarm and index words at fixed offsets from the same little endian buffer. If no
 * compact frame parses, the generic M-Bus parser is asked for an index instead.
 */
package com.norvezo.common.reading.kamstrup

import android.util.Base64
import app.db.EncryptionKeyEntity
import com.norvezo.common.masters.itronwmbusdriver.gson.MbusData
import com.norvezo.common.masters.michaelrac.WMBusReadParser
import com.norvezo.common.model.Alarm
import com.norvezo.common.model.UnifiedAlarm
import com.norvezo.common.reading.core.mbus.GenericMBusParser
import com.norvezo.common.reading.core.mbus.IMBusParser
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.slf4j.LoggerFactory

object KamstrupMBusParser : IMBusParser {

    private val log = LoggerFactory.getLogger(KamstrupMBusParser::class.java)

    override fun extractIndexAndAlarms(mbusData: MbusData, wMBusReadParser: WMBusReadParser) {
        // Set only when a compact frame passes its length check and its handler reads all offsets
        // without running past the end.
        var backUpCompactIndexFound = false

        // With no frame or no CI blocks the method returns at once, so neither alarms nor the
        // generic fallback are tried.
        val wMBusCIBlocks = mbusData.mbusFrame?.ciBlocks ?: return
        for (ciBlock in wMBusCIBlocks) {

            // A manufacturer specific 16 bit instantaneous value carries the alarm bits
            for (dataBlock in ciBlock.dataBlocks) {
                if (dataBlock.dif?.dataField == "Integer16Bit" &&
                    dataBlock.dif?.functionField == "InstantaneousValue" &&
                    dataBlock.dif?.storageNumber == 0x00 &&
                    dataBlock.vif?.code == "ManufacturerSpecific") {
                    val valueInt = (dataBlock.value as Double).toInt()
                    // Negative values are skipped, so their bits are not read as alarms.
                    if (valueInt < 0) continue
                    parseAlarmInt(valueInt, wMBusReadParser)
                }
            }
            if (ciBlock.ciField == "ResponseCompactNoHeader") {
                log.debug("Parsing Kamstrup from compact frame")
                // Runs after the alarm scan of the same block, so alarms from the data blocks are
                // already added when the compact frame is parsed.
                if (parseCompactFrame(ciBlock.rawData, wMBusReadParser)) {
                    backUpCompactIndexFound = true
                }
            }
        }

        //See if standard handler can get a backup index
        if (!backUpCompactIndexFound) {
            log.debug("Parsing Kamstrup from generic frame")
            GenericMBusParser.extractGenericMBUSIndex(mbusData, wMBusReadParser)
        }
    }



    /**
     * Only bits 0x01 to 0x08 are tested. For example, 0x0C adds burst and leak and also sets the
     * leak flag, while higher bits are ignored.
     */
    private fun parseAlarmInt(valueInt: Int, wMBusReadParser: WMBusReadParser) {
        if ((valueInt and 0x08 != 0)) wMBusReadParser.addAlarm(KamstrupAlarm.BURST.alarm)
        if ((valueInt and 0x04 != 0)) {
            wMBusReadParser.setLeakAlarm()
            wMBusReadParser.addAlarm(KamstrupAlarm.LEAK.alarm)
        }
        if (valueInt and 0x02 != 0) {
            wMBusReadParser.setBackflowAlarm()
            wMBusReadParser.addAlarm(KamstrupAlarm.REVERSE.alarm)
        }
        if ((valueInt and 0x01 != 0)) wMBusReadParser.addAlarm(KamstrupAlarm.DRY.alarm)
    }

    enum class KamstrupAlarm(val alarmName: String, val unifiedAlarm: UnifiedAlarm) {
        BURST("burst", UnifiedAlarm.broken_pipe_burst),
        LEAK("leak", UnifiedAlarm.leak),
        REVERSE("reverse", UnifiedAlarm.reversed),
        DRY("dry", UnifiedAlarm.dry);

        /**
         * Built once per constant, so every report of one kind passes the same Alarm object.
         */
        val alarm = Alarm(alarmName, false, unifiedAlarm)
    }

    /**
     * Compact frame types, keyed by the little endian FS signature in the first 2 bytes of the frame.
     */
    enum class KamstrupFrameSignatures(
            val fsCRC: Short,
            val frameLength: Int,
            val parseCompactFrameContent: (WMBusReadParser, ByteBuffer) -> Unit
    ) {
        /**
         * A length of 0 turns the size check off, so R5 and FLOWIQ14302 accept frames of any
         * length that still cover their offsets.
         */
        R5(                       0xA8ED.toShort(), 0, ::parseFrameIndex6),
        FLOWIQ14302(              0xA9F3.toShort(), 0, ::parseFrameIndex8),
        /**
         * Frame bytes ED A8 read little endian give 0xA8ED and select R5; DD34 frames must be
         * exactly 14 bytes long.
         */
        LUMBRES_SHORT_FRAME(      0xDD34.toShort(), 14, ::parseDd34Frame),
        DUBAI_FRAME_0AFB(         0x0AFB.toShort(), 22, ::parseScaledIndexFrame),
        DUBAI_FRAME_2617(         0x2617.toShort(), 16, ::parseScaledIndexAlarmFrame);

        /**
         * Returns false for a size mismatch, or when an absolute get past the end throws. For
         * example, a 9 byte R5 frame fails at getInt(6), which needs 10 bytes.
         */
        fun parseCompactFrame(wMBusReadParser: WMBusReadParser, buffer: ByteBuffer, bufferSize: Int): Boolean {
            //check it's the size we expect
            if (frameLength > 0 && frameLength != bufferSize) { //0 denotes that we don't care
                log.debug("Expecting a $name frame of $frameLength. Skipping received frame of  $bufferSize bytes")
                return false
            }
            try {
                parseCompactFrameContent(wMBusReadParser, buffer)
            } catch (e: IndexOutOfBoundsException) {
                log.debug("Received $name frame of $bufferSize bytes is too short. Skipping")
                return false
            }
            return true
        }
    }

    /**
     * The word at offset 2 is used as alarm bits after sign extension; the low bits test the same
     * as for the unsigned value.
     */
    private fun parseFrameIndex6(wMBusReadParser: WMBusReadParser, buff: ByteBuffer) {
        val signature = buff.getShort(2)
        wMBusReadParser.setIndex(buff.getInt(6).toLong())
        parseAlarmInt(signature.toInt(), wMBusReadParser)
    }

    /**
     * Same layout as parseFrameIndex6 but shifted by two bytes, so the frame needs at least 12
     * bytes.
     */
    private fun parseFrameIndex8(wMBusReadParser: WMBusReadParser, buff: ByteBuffer) {
        val signature = buff.getShort(4)
        wMBusReadParser.setIndex(buff.getInt(8).toLong())
        parseAlarmInt(signature.toInt(), wMBusReadParser)
    }

    private fun parseScaledIndexFrame(wMBusReadParser: WMBusReadParser, buff: ByteBuffer) {
        // Widened to Long before the scaling, so a raw 300000000 becomes 3000000000 without Int
        // overflow.
        val index = buff.getInt(6).toLong()
        wMBusReadParser.setIndex(index * 10)
        val alarmInt = buff.getShort(4)
        if (alarmInt.toInt() != 0) {
            parseAlarmInt(alarmInt.toInt(), wMBusReadParser)
        }
    }

    /**
     * Same reads as parseScaledIndexFrame; the two signatures differ only in the frame length they
     * require.
     */
    private fun parseScaledIndexAlarmFrame(wMBusReadParser: WMBusReadParser, buff: ByteBuffer) {
        val index = buff.getInt(6).toLong()
        wMBusReadParser.setIndex(index * 10)
        val alarmInt = buff.getShort(4)
        if (alarmInt.toInt() != 0) {
            parseAlarmInt(alarmInt.toInt(), wMBusReadParser)
        }
    }

    /**
     * The index is stored unscaled, and the word at offset 4 is only logged, never added as an
     * alarm.
     */
    private fun parseDd34Frame(wMBusReadParser: WMBusReadParser, buff: ByteBuffer) {
        val index = buff.getInt(6)
        wMBusReadParser.setIndex(index.toLong())
        val presumedAlarm = buff.getShort(4)
        if (presumedAlarm.toInt() != 0) {
            log.debug("Kamstrup DD34 FRAME Index: $index Presumed Alarm $presumedAlarm ")
        } else {
            log.debug("Kamstrup DD34 FRAME Index: $index{}")
        }
    }

    /**
     * A linear scan over the entries; the signatures all differ, so at most one matches.
     */
    fun getFrameSignature(fsCRC: Short): KamstrupFrameSignatures? {
        for (signature in KamstrupFrameSignatures.entries) {
            if (fsCRC == signature.fsCRC) {
                return signature
            }
        }

        return null
    }

    /**
     * Decodes a base64 compact frame and parses it with the handler matching its FS signature.
     */
    fun parseCompactFrame(rawData: String?, wMBusReadParser: WMBusReadParser) : Boolean {
        if (rawData == null) {
            return false
        }

        val encryptedCompactFrameBin: ByteArray = Base64.decode(rawData, Base64.NO_WRAP)
        // At least two bytes are needed to read the signature.
        if (encryptedCompactFrameBin.size < 2) {
            return false
        }

        val fsCRC = ByteBuffer.wrap(encryptedCompactFrameBin)
        // The byte order set here also holds for the handlers, which read index and alarm words
        // from this same buffer.
        fsCRC.order(ByteOrder.LITTLE_ENDIAN)
        val fsCRCVal = fsCRC.getShort(0)
        log.debug("Compact frame hex: ${EncryptionKeyEntity.Companion.byteArrayToHexString(encryptedCompactFrameBin)}")
        log.debug("Compact frame FS signature: ${String.format("%04X", fsCRCVal)}")

        val frameDriver =  getFrameSignature(fsCRCVal)
        if(frameDriver == null) {
            log.debug("Unknown frame type, skipping")
            return false
        }

        // The full decoded length is passed so that fixed-length signatures can reject frames of
        // the wrong size.
        return frameDriver.parseCompactFrame(wMBusReadParser, fsCRC, encryptedCompactFrameBin.size)
    }
}
