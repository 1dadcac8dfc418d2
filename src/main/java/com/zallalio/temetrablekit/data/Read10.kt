/*
 * Decodes one fixed-layout reading frame into a Read10 by pulling fields from fixed byte offsets,
 * with the constants in the companion object marking where each field sits. Multi-byte numeric
 * fields are byte-reversed before hex parsing, so the lower-index byte counts as the least
 * significant. The flag and factor bytes are unpacked bit by bit into labels and table values by
 * the nested helper types. Decoding is one pass over an array that is never modified.
 */
package com.zallalio.temetrablekit.data

import com.zallalio.temetrablekit.extentions.toBinString
import com.zallalio.temetrablekit.extentions.toHexString

/**
 * Equality of this data class compares rawData by array reference, not by content, because it is a
 * ByteArray.
 */
data class Read10(
    val rawData: ByteArray,
    val fsLength: FsLength,
    val idUnit: String,
    val deltaSign: DeltaSign,
    val command: String,
    val baseRead: Long,
    val dts: List<DT>,
    val status: String,
    val factor: Factor,
) {
    val isSuccess: Boolean = true

    companion object {
        /**
         * Each START/END pair is inclusive, which is why create passes END + 1 to the exclusive
         * copyOfRange.
         */
        const val INDEX_FS_LENGTH = 2

        const val INDEX_ID_UNIT_START = 3
        const val INDEX_ID_UNIT_END = 5
        const val INDEX_DELTA_SIGN_START = 6
        const val INDEX_DELTA_SIGN_END = 7

        const val INDEX_COMMAND = 8

        const val INDEX_BASE_READ_START = 9
        const val INDEX_BASE_READ_END = 12

        const val INDEX_DT1 = 13
        const val INDEX_DT2 = 14
        const val INDEX_DT3 = 15
        const val INDEX_DT4 = 16
        const val INDEX_DT5 = 17
        const val INDEX_DT6 = 18
        const val INDEX_DT7 = 19
        const val INDEX_DT8 = 20
        const val INDEX_DT9 = 21
        const val INDEX_DT10 = 22

        const val INDEX_STATUS = 23
        const val INDEX_FACTOR = 24


        /**
         * The frame needs at least 25 bytes, since INDEX_FACTOR is 24; a shorter array throws
         * ArrayIndexOutOfBoundsException from the first read.
         */
        fun create(data: ByteArray): Read10 {
            val factor = Factor.create(data[INDEX_FACTOR])
            return Read10(
                rawData = data,
                fsLength = FsLength.create(data[INDEX_FS_LENGTH]),
                idUnit = getIDUnit(
                    data.copyOfRange(INDEX_ID_UNIT_START, INDEX_ID_UNIT_END + 1)
                ),
                deltaSign = DeltaSign.create(
                    data.copyOfRange(INDEX_DELTA_SIGN_START, INDEX_DELTA_SIGN_END + 1)
                ),
                command = getCommand(data[INDEX_COMMAND]),
                baseRead = getBaseRead(
                    data.copyOfRange(INDEX_BASE_READ_START, INDEX_BASE_READ_END + 1)
                ),
                dts = listOf(
                    DT.create(1, data[INDEX_DT1]),
                    DT.create(2, data[INDEX_DT2]),
                    DT.create(3, data[INDEX_DT3]),
                    DT.create(4, data[INDEX_DT4]),
                    DT.create(5, data[INDEX_DT5]),
                    DT.create(6, data[INDEX_DT6]),
                    DT.create(7, data[INDEX_DT7]),
                    DT.create(8, data[INDEX_DT8]),
                    DT.create(9, data[INDEX_DT9]),
                    DT.create(10, data[INDEX_DT10])
                ),
                status = Status.create(data[INDEX_STATUS]),
                factor = factor
            )
        }

        fun getBaseRead(byteArray: ByteArray): Long {
            // reversedArray puts the last byte first, so bytes 9..12 are read
            // least-significant-byte first before being parsed as one base-16 Long.
            return byteArray.reversedArray().toHexString().toLong(16)
        }

        fun getCommand(command: Byte): String {
            // Converting to UByte keeps bytes of 0x80 and above from printing with a minus sign;
            // the hex output is not zero-padded, so 0x0A gives "a".
            return command.toUByte().toString(16)
        }

        fun getIDUnit(byteArray: ByteArray): String {
            // The three ID bytes are reversed like the base read, parsed as unsigned, and returned
            // as a decimal string.
            return byteArray.reversedArray().toHexString().toULong(16).toString()
        }
    }

    data class DeltaSign(val delta: String, val error: Int) {
        companion object {
            fun create(byteArray: ByteArray): DeltaSign {
                // byteArray[1] (frame index 7) comes first, so it supplies the leading bits; the
                // first five characters become error and the remainder delta.
                val bins = byteArray[1].toBinString() + byteArray[0].toBinString()
                return DeltaSign(
                    delta = bins.substring(5, bins.length),
                    error = bins.substring(0, 5).toInt(2)
                )
            }
        }
    }

    data class Status(val status: String) {

        companion object {
            private fun getStatusDescription(statusBin: String): String {
                var result = ""
                // Index 7 is the last character of the binary string, so if it holds eight digits
                // the checks run from the lowest bit upward.
                if (statusBin[7] == '1') {
                    result += "Tamper,"
                }
                if (statusBin[6] == '1') {
                    result += "Cut wire,"
                }
                if (statusBin[5] == '1') {
                    result += "System,"
                }
                if (statusBin[4] == '1') {
                    result += "Leak,"
                }

                if (statusBin[3] == '1') {
                    result += "CCW,"
                }

                if (statusBin[2] == '1') {
                    result += "Tilt,"
                }

                if (statusBin[1] == '1') {
                    result += "RTC,"
                }

                if (statusBin[0] == '1') {
                    result += "LCR,"
                }

                // Drop the trailing comma
                if (result.isNotEmpty()) {
                    // With no bits set, result stays empty and create returns an empty string.
                    result = result.substring(0, result.length - 1)
                }

                return result
            }

            /**
             * Returns the label text itself rather than a Status, which is why Read10.status is a
             * String.
             */
            fun create(b: Byte): String {
                return getStatusDescription(b.toBinString())
            }
        }
    }


    data class DT(val deltaNumber: Int, val delta: Double) {
        companion object {
            fun create(deltaNumber: Int, deltaByte: Byte): DT {
                // Each DT byte is read unsigned, so 0xFF gives 255.0 rather than -1.0.
                return DT(deltaNumber, deltaByte.toUByte().toDouble())
            }
        }
    }

    data class Factor(
        val factor: Double,
        val literPerPulse: Double,
        val multiplier: Int,
        val reserve: Int
    ) {
        companion object {
            /**
             * In every listed row factor times literPerPulse equals 1000, for example 4000.0 ×
             * 0.25.
             */
            private fun getFactorAndPulse(fourBits: String): Pair<Double, Double> {
                return when (fourBits) {
                    "0000" -> Pair(100.0, 10.0)
                    "0001" -> Pair(200.0, 5.0)
                    "0010" -> Pair(20.0, 50.0)
                    "0011" -> Pair(10000.0, 0.1)
                    "0100" -> Pair(50.0, 20.0)
                    "0101" -> Pair(10.0, 100.0)
                    "0110" -> Pair(1.0, 1000.0)
                    "0111" -> Pair(2.0, 500.0)
                    "1000" -> Pair(0.1, 10000.0)
                    "1001" -> Pair(4000.0, 0.25)
                    "1010" -> Pair(100000.0, 0.01)
                    "1011" -> Pair(2000.0, 0.5)
                    "1100" -> Pair(1000.0, 1.0)
                    "1101" -> Pair(500.0, 2.0)
                    "1110" -> Pair(5.0, 200.0)
                    "1111" -> Pair(0.01, 100000.0)
                    else -> Pair(0.0, 0.0)
                }
            }

            private fun getMultiplier(value: String): Int {
                return when (value) {
                    "00" -> 1
                    "01" -> 10
                    "10" -> 100
                    "11" -> 1000
                    else -> 0
                }
            }

            fun create(b: Byte): Factor {
                // padStart guarantees eight digits, so the fixed substrings below are always in
                // range.
                val binString = b.toUByte().toString(2).padStart(8, '0')
                // Characters 4..7 are the low nibble, picking the factor pair; 2..3 pick the
                // multiplier and 0..1 are kept as reserve. For example, 0x1C = 00011100 gives
                // reserve 0, multiplier 10, factor 1000.0 and 1.0 litre per pulse.
                val fourBits = binString.substring(4, 8)
                val multiplierString = binString.substring(2, 4)
                val reserve = binString.substring(0, 2).toInt(2)
                val factorAndPulse = getFactorAndPulse(fourBits)
                val multiplier = getMultiplier(multiplierString)

                return Factor(
                    factor = factorAndPulse.first,
                    literPerPulse = factorAndPulse.second,
                    multiplier = multiplier,
                    reserve = reserve
                )
            }
        }
    }
}
