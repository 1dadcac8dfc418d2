/*
 * Parses a fixed-layout legacy read frame into typed fields. ReadLegacy.create is the entry point:
 * it reads bytes 0 to 12 at the positions the companion constants give. It turns the unit id, user
 * code and reading into numbers by reversing their bytes and parsing the hex text. It passes byte
 * 12 to TypeFactor, which splits its bit text into a Type and a Factor, each looked up from a
 * fixed four-bit table.
 */
package com.zallalio.temetrablekit.data

import com.zallalio.temetrablekit.extentions.toBinString
import com.zallalio.temetrablekit.extentions.toHexString

/**
 * Each field matches a byte position or range named in the companion constants, and rawData keeps
 * the whole input array.
 */
data class ReadLegacy(
    val rawData: ByteArray,
    val command: Char, //1 byte #0 Суб.Команда (Тип радиомодуля)
    val totalLength: Byte, //1 byte #1 Длина команды в байтах (DATA_TOTAL_LENGTH)
    val fsLength: FsLength, //1 byte #2 Скорость обмена (FS_Length_Byte)
    val unitId: String, // 3 bytes #3,#4,#5 ЗНР
    val userCode: String, // 2 bytes #6,#7 Короткий код
    val baseRead: Long, // 4 bytes #8,#9,#10,#11 Текущие показания
    val typeFactor: TypeFactor, // 1 byte #12

    ) {

    /**
     * Fixed to true for every instance; create reports a short array by throwing rather than
     * through this flag.
     */
    val isSuccess: Boolean = true

    companion object {

        // byte index
        const val BYTE_INDEX_BEACON_TYPE = 0
        const val BYTE_INDEX_BEACON_TOTAL_LENGTH = 1
        const val BYTE_INDEX_FS_LENGTH = 2
        val BYTES_RANGE_UNIT_ID = 3..5
        val BYTES_RANGE_USER_CODE = 6..7
        val BYTES_RANGE_BASE_READ = 8..11
        const val BYTE_INDEX_TYPE_FACTOR = 12

        /**
         * The array must hold at least 13 bytes, because any index or range past the end throws
         * and no object is built.
         */
        fun create(data: ByteArray): ReadLegacy {
            return ReadLegacy(
                rawData = data,
                command = getCommand(data[BYTE_INDEX_BEACON_TYPE]),
                totalLength = data[BYTE_INDEX_BEACON_TOTAL_LENGTH],
                fsLength = FsLength.create(data[BYTE_INDEX_FS_LENGTH]),
                unitId = getUnitId(data.sliceArray(BYTES_RANGE_UNIT_ID)),
                userCode = getUserCode(data.sliceArray(BYTES_RANGE_USER_CODE)),
                baseRead = getBaseRead(data.sliceArray(BYTES_RANGE_BASE_READ)),
                typeFactor = TypeFactor.create(data[BYTE_INDEX_TYPE_FACTOR])
            )
        }

        /**
         * The byte's hex text is parsed back to an Int, and that number becomes the Char code.
         */
        fun getCommand(b: Byte): Char {
            return b.toHexString().toInt(16).toChar()
        }

        /**
         * Reversing puts the byte at the highest index first, so [0x01, 0x02, 0x03] is read as 03
         * 02 01.
         */
        fun getUnitId(byteArray: ByteArray): String {
            return byteArray.reversedArray().toHexString().toInt(16).toString()
        }

        fun getUserCode(byteArray: ByteArray): String {
            return byteArray.reversedArray().toHexString().toInt(16).toString()
        }

        /**
         * Parsed as Long because four bytes can reach FFFFFFFF = 4294967295, above Int's maximum
         * of 2147483647, where toInt(16) would throw.
         */
        fun getBaseRead(byteArray: ByteArray): Long {
            return byteArray.reversedArray().toHexString().toLong(16)
        }
    }

    data class TypeFactor(
        val type: Type,
        val factor: Factor
    ) {
        companion object {

            /**
             * Inclusive character ranges over the bit text: the first four characters give the
             * type and the next four give the factor.
             */
            private val BITS_RANGE_TF_TYPE = 0..3
            private val BITS_RANGE_TF_FACTOR = 4..7

            fun create(b: Byte): TypeFactor {

                val bits = b.toBinString()

                return TypeFactor(
                    type = Type.create(bits.slice(BITS_RANGE_TF_TYPE)),
                    factor = Factor.create(bits.slice(BITS_RANGE_TF_FACTOR))
                )
            }
        }
    }

    enum class Type(val fourBits: String) {
        WATER("0000"),
        GAS("0001"),
        SWITCHER("0010"),
        TANK("0011"),
        ELECTRICITY("0100"),
        ALARM("0101"),
        ELECTRIC_BOX("0110"),
        FLOW("0111"),
        UNKNOWN("");

        companion object {
            fun create(fourBits: String): Type {
                // Codes 1000 to 1111 have no entry, so they fall back to UNKNOWN.
                return values().firstOrNull { it.fourBits == fourBits } ?: UNKNOWN
            }
        }
    }

    data class Factor(
        val factor: Double?,
        val literPerPulse: Double,
    ) {
        companion object {
            /**
             * In every listed row, factor × literPerPulse equals 1000 (e.g. 4000 × 0.25). Any
             * other text gives zeros.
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

            /**
             * factor is declared nullable, but this path always fills it from the table.
             */
            fun create(fourBits: String): Factor {
                val pair = getFactorAndPulse(fourBits)
                return Factor(pair.first, pair.second)
            }
        }
    }
}
