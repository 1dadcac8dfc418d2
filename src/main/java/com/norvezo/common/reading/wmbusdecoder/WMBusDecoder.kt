/*
 * Decodes wireless M-Bus radio frames given as Base64 or raw bytes, in three steps: reading the
 * fixed header into DataLinkLayerInfo, AES-CBC decrypting the payload after that header, and
 * walking DIF/VIF data records into ApplicationLayerData. All reads go through ByteCursor, which
 * returns 0 or an empty array instead of throwing when input runs short, so a truncated frame
 * gives zero-filled fields rather than an exception. The Base64 entry points strip whitespace;
 * when decoding fails they return a default-constructed result or an empty array. The header
 * offsets used by decryption follow the field order of decodeDataLinkLayerBytes.
 */
package com.norvezo.common.reading.wmbusdecoder

import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object WMBusDecoder {
    /**
     * Any exception from Base64 parsing is swallowed, and the caller gets DataLinkLayerInfo() with
     * its defaults.
     */
    fun decodeDataLinkLayer(radioFrameB64: String): DataLinkLayerInfo {
        val data = try {
            parseBase64(radioFrameB64)
        } catch (error: Exception) {
            return DataLinkLayerInfo()
        }
        return decodeDataLinkLayerBytes(data)
    }

    fun decodeDataLinkLayerBytes(bytes: ByteArray): DataLinkLayerInfo {
        // Produces lowercase hex with two characters per byte: byte -1 becomes "ff" and 0x0A
        // becomes "0a".
        val raw = bytes.joinToString("") { formatHexByte(it) }
        val cursor = ByteCursor(bytes)

        val length = cursor.readByte()
        val frameControl = cursor.readByte()

        // The manufacturer ID is little-endian: bytes 0x21 0x04 give 0x0421, which
        // decodeManufacturer turns into "AAA".
        val manufacturerId = cursor.readByte() or (cursor.readByte() shl 8)
        val manufacturerCode = decodeManufacturer(manufacturerId)

        // Little-endian 32-bit value; a last byte of 0x80 or above makes the Int negative.
        val serialNumber = cursor.readByte() or
            (cursor.readByte() shl 8) or
            (cursor.readByte() shl 16) or
            (cursor.readByte() shl 24)

        // Bytes 8 through 14 follow in order. With the earlier reads the header is 15 bytes, the
        // same length decryptMode5FromBytes skips.
        val version = cursor.readByte()
        val type = cursor.readByte()
        val applicationField = cursor.readByte()
        val statusByte1 = cursor.readByte()
        val statusByte2 = cursor.readByte()
        val statusByte3 = cursor.readByte()
        val statusByte4 = cursor.readByte()

        return DataLinkLayerInfo(
            raw,
            length,
            frameControl,
            manufacturerId,
            manufacturerCode,
            serialNumber,
            version,
            type,
            applicationField,
            statusByte1,
            statusByte2,
            statusByte3,
            statusByte4,
        )
    }

    /**
     * toInt sign-extends, so and(0xFF) maps -1 back to 255 before formatting.
     */
    private fun formatHexByte(value: Byte): CharSequence =
        value.toInt().and(0xFF).toString(16).padStart(2, '0')

    /**
     * Invalid Base64 gives the same empty array as a frame too short to hold a payload.
     */
    fun decryptMode5FromBase64(radioFrameB64: String, keyBytes: ByteArray): ByteArray {
        val frameBytes = try {
            parseBase64(radioFrameB64)
        } catch (error: Exception) {
            return ByteArray(0)
        }
        return decryptMode5FromBytes(frameBytes, keyBytes)
    }

    /**
     * Decrypts the payload following the 15-byte header with AES-CBC.
     *   - The IV is header bytes 2..9 (manufacturer and address) followed by the access number
     *     (byte 11) repeated up to 16 bytes
     *   - Trailing bytes that don't fill a whole block are appended undecrypted
     */
    fun decryptMode5FromBytes(frameBytes: ByteArray, keyBytes: ByteArray): ByteArray {
        // A frame of exactly 15 bytes is only header, so it also returns empty.
        if (frameBytes.size <= 15) return ByteArray(0)

        val payloadAfterHeader = frameBytes.copyOfRange(15, frameBytes.size)

        // These IV bytes are manufacturerId, serialNumber, version and type as read in
        // decodeDataLinkLayerBytes; statusByte1 (the access number) then fills the last eight
        // bytes.
        val aesIv = ByteArray(16)
        aesIv[0] = frameBytes[2]
        aesIv[1] = frameBytes[3]
        for (i in 0 until 6) {
            aesIv[i + 2] = frameBytes[i + 4]
        }
        val addressIv = frameBytes[11]
        for (i in 8 until 16) {
            aesIv[i] = addressIv
        }

        // NoPadding only accepts whole 16-byte blocks. A 37-byte payload gives blockCount 2: 32
        // bytes are decrypted and the last 5 are passed through.
        val blockCount = payloadAfterHeader.size / 16
        val alignedBlocks = if (blockCount > 0) {
            payloadAfterHeader.copyOfRange(0, blockCount * 16)
        } else {
            ByteArray(0)
        }
        val trailing = if (payloadAfterHeader.size > blockCount * 16) {
            payloadAfterHeader.copyOfRange(blockCount * 16, payloadAfterHeader.size)
        } else {
            ByteArray(0)
        }

        val decrypted = if (alignedBlocks.isNotEmpty()) {
            // keyBytes must be 16, 24 or 32 bytes long, or init throws; that exception is not
            // caught here.
            val cipher = Cipher.getInstance("AES/CBC/NoPadding")
            cipher.init(
                Cipher.DECRYPT_MODE,
                SecretKeySpec(keyBytes, "AES"),
                IvParameterSpec(aesIv),
            )
            cipher.doFinal(alignedBlocks)
        } else {
            ByteArray(0)
        }

        // The output has the same length as the payload after the header.
        return decrypted + trailing
    }

    fun decodeApplicationLayer(
        dataLinkLayerInfo: DataLinkLayerInfo,
        ciblockBase64: String,
    ): ApplicationLayerData {
        val data = try {
            parseBase64(ciblockBase64)
        } catch (error: Exception) {
            return ApplicationLayerData()
        }
        return decodeApplicationLayerBytes(dataLinkLayerInfo, data)
    }

    fun decodeApplicationLayerBytes(
        dataLinkLayerInfo: DataLinkLayerInfo,
        bytes: ByteArray,
    ): ApplicationLayerData {
        // Inputs shorter than 3 bytes produce the default ApplicationLayerData without parsing.
        if (bytes.size < 3) return ApplicationLayerData()

        val cursor = ByteCursor(bytes)
        val dataBlocks = mutableListOf<DataBlock>()

        // The loop ends because each pass that starts with bytes left consumes at least one. A
        // value too long for the remaining bytes reads as empty and consumes nothing, so the bytes
        // after it are parsed again as a DIF.
        while (!cursor.finished()) {
            skipEncryptionMarkers(cursor)

            val difResult = readFieldWithExtensions(cursor)
            val dif = difResult.first

            // A 0x0F DIF marks manufacturer-specific data — there's no VIF to read.
            if (dif == 0x0F) {
                // Type 0x0F takes every remaining byte, so this record is always the last one.
                val value = parseDataValue(dif, cursor)
                dataBlocks.add(DataBlock(dif = dif, dife = difResult.second, data = value))
                continue
            }

            val vifResult = readFieldWithExtensions(cursor)
            val value = parseDataValue(dif, cursor)
            dataBlocks.add(
                DataBlock(
                    dif = dif,
                    dife = difResult.second,
                    vif = vifResult.first,
                    vife = vifResult.second,
                    data = value,
                ),
            )
        }

        return ApplicationLayerData(0, 0, 0, dataBlocks)
    }

    fun parseDataValue(dif: Int, cursor: ByteCursor): ParsedDataValue {
        // The low nibble of the DIF gives the value length. DIF 0x04 reads 4 bytes, and DIF 0x0B
        // reads 0x0B - 8 = 3 bytes.
        val dataTypeField = dif and 0x0F
        return when {
            dataTypeField == 0x00 -> ParsedDataValue(ByteArray(0))
            dataTypeField in setOf(0x01, 0x02, 0x03, 0x04) -> {
                ParsedDataValue(cursor.readBytes(dataTypeField))
            }
            dataTypeField == 0x05 -> ParsedDataValue(cursor.readBytes(4))
            dataTypeField == 0x06 -> ParsedDataValue(cursor.readBytes(6))
            dataTypeField == 0x07 -> ParsedDataValue(cursor.readBytes(8))
            dataTypeField in setOf(0x09, 0x0A, 0x0B, 0x0C) -> {
                ParsedDataValue(cursor.readBytes(dataTypeField - 8))
            }
            dataTypeField == 0x0D -> {
                // The length byte is unsigned (0..255) and is used directly as the byte count.
                val length = cursor.readByte()
                if (length <= 0) ParsedDataValue(ByteArray(0)) else ParsedDataValue(cursor.readBytes(length))
            }
            dataTypeField == 0x0E -> ParsedDataValue(cursor.readBytes(6))
            // Nibble 0x08 falls through to else and reads nothing.
            dataTypeField == 0x0F -> ParsedDataValue(cursor.remaining())
            else -> ParsedDataValue(ByteArray(0))
        }
    }

    /**
     * Reads the primary field byte plus any extension bytes. While the last
     * byte read has bit 7 set (0x80), another extension byte follows.
     */
    private fun readFieldWithExtensions(cursor: ByteCursor): Pair<Int, IntArray> {
        // Bytes 0x84 0x80 0x01 give primary 0x84 and extensions [0x80, 0x01]. When the input ends,
        // readByte returns 0, which has bit 7 clear, so the loop stops.
        val primary = cursor.readByte()
        val extensions = buildList {
            if (bitSevenSet(primary)) {
                while (true) {
                    val next = cursor.readByte()
                    add(next)
                    if (!bitSevenSet(next)) break
                }
            }
        }
        return primary to extensions.toIntArray()
    }

    /**
     * Skips over 0x2F filler bytes that appear in place of real DIF/VIF bytes.
     */
    private fun skipEncryptionMarkers(cursor: ByteCursor) {
        // peekByte returns 0 once the input is exhausted, which stops this loop at the end of the
        // data.
        while (cursor.peekByte() == 0x2F) {
            cursor.readByte()
        }
    }

    /**
     * Decodes the 2-byte M-bus manufacturer ID into a letter code.
     * Each 5-bit chunk maps 1..26 to A..Z; zero chunks are skipped.
     */
    private fun decodeManufacturer(id: Int): String {
        // Three 5-bit letters are packed high to low. For 0x0421 every chunk is 1, so '@' + 1
        // yields "AAA".
        val first = (id shr 10) and 0x1F
        val second = (id shr 5) and 0x1F
        val third = id and 0x1F
        return buildString {
            for (c in listOf(first, second, third)) {
                if (c > 0) append('@' + c)
            }
        }
    }

    /**
     * Bounds-checked reader shared by the header and record parsers. A read past the end returns 0
     * or an empty array and leaves offset unchanged.
     */
    class ByteCursor(private val bytes: ByteArray) {
        var offset = 0
            private set

        fun finished(): Boolean = offset >= bytes.size

        fun peekByte(): Int {
            if (finished()) return 0
            return bytes[offset].toInt() and 0xFF
        }

        fun readByte(): Int {
            if (finished()) return 0
            return bytes[offset++].toInt() and 0xFF
        }

        fun readBytes(length: Int): ByteArray {
            // A short read does not advance offset, so the caller can't tell a missing value from
            // a zero-length one.
            if (offset + length > bytes.size) return ByteArray(0)
            val result = bytes.copyOfRange(offset, offset + length)
            offset += length
            return result
        }

        /**
         * When the cursor is already at the end, this returns an empty array.
         */
        fun remaining(): ByteArray = readBytes(bytes.size - offset)
    }

    /**
     * Marks that another DIFE or VIFE byte follows.
     */
    fun bitSevenSet(b: Int): Boolean = (b and 0x80) != 0

    /**
     * Whitespace is removed so that line-wrapped Base64 decodes. Other invalid characters make the
     * decoder throw, and the public callers catch that.
     */
    fun parseBase64(base64: String): ByteArray =
        Base64.getDecoder().decode(base64.replace(Regex("\\s"), ""))
}
