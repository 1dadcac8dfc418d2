package com.norvezo.common.reading.wmbusdecoder

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A wM-Bus telegram: link-layer header, mode 5 payload decryption and the data blocks behind it.
 */
class WMBusDecoderTest {

    private fun bytes(vararg v: Int) = ByteArray(v.size) { v[it].toByte() }

    // L, C, manufacturer ITW (0x2697 little endian), id 0x12345678, version 0x1A, water (7),
    // CI 0x7A, access number, status, configuration.
    private val header = bytes(0x2E, 0x44, 0x97, 0x26, 0x78, 0x56, 0x34, 0x12, 0x1A, 0x07, 0x7A, 0x21, 0x00, 0x20, 0x05)

    @Test
    fun headerAndDataBlocks() {
        val link = WMBusDecoder.decodeDataLinkLayerBytes(header)
        assertEquals("ITW", link.manufacturerId)
        assertEquals(0x12345678, link.deviceId)
        assertEquals(0x07, link.medium)
        assertEquals(0x7A, link.ciField)

        // Two filler bytes, a 32-bit volume (1000 l), then a 16-bit value with a VIF extension.
        val app = WMBusDecoder.decodeApplicationLayerBytes(link, bytes(0x2F, 0x2F, 0x04, 0x13, 0xE8, 0x03, 0x00, 0x00, 0x02, 0xFD, 0x17, 0x05, 0x00))
        assertEquals(2, app.dataBlocks.size)
        assertEquals(0x04, app.dataBlocks[0].dif)
        assertEquals(0x13, app.dataBlocks[0].vif)
        assertArrayEquals(bytes(0xE8, 0x03, 0x00, 0x00), app.dataBlocks[0].data.raw)
        assertEquals(0xFD, app.dataBlocks[1].vif)
        assertArrayEquals(intArrayOf(0x17), app.dataBlocks[1].vife)
        assertArrayEquals(bytes(0x05, 0x00), app.dataBlocks[1].data.raw)
    }

    @Test
    fun twelveDigitBcdRecordTakesSixBytes() {
        val link = WMBusDecoder.decodeDataLinkLayerBytes(header)
        val app = WMBusDecoder.decodeApplicationLayerBytes(link, bytes(0x0E, 0x13, 0x56, 0x34, 0x12, 0x90, 0x78, 0x00, 0x02, 0xFD, 0x17, 0x05, 0x00))
        assertEquals(2, app.dataBlocks.size)
        assertArrayEquals(bytes(0x56, 0x34, 0x12, 0x90, 0x78, 0x00), app.dataBlocks[0].data.raw)
        assertArrayEquals(bytes(0x05, 0x00), app.dataBlocks[1].data.raw)
    }

    @Test
    fun mode5PayloadDecrypts() {
        val key = ByteArray(16) { it.toByte() }
        val plain = bytes(0x2F, 0x2F, 0x04, 0x13, 0xE8, 0x03, 0x00, 0x00, 0x2F, 0x2F, 0x2F, 0x2F, 0x2F, 0x2F, 0x2F, 0x2F)
        val iv = ByteArray(16)
        for (i in 0 until 8) iv[i] = header[i + 2]
        for (i in 8 until 16) iv[i] = header[11]
        val cipher = Cipher.getInstance("AES/CBC/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        val trailing = bytes(0x01, 0x02)

        val decrypted = WMBusDecoder.decryptMode5FromBytes(header + cipher.doFinal(plain) + trailing, key)
        assertArrayEquals(plain + trailing, decrypted)
    }
}
