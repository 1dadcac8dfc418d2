package com.norvezo.common.reading.wmbusdecoder

/**
 * Data block from wM-Bus frame.
 * 
 * Contains measurement value along with DIF/VIF codes specifying the data type and unit.
 */
data class DataBlock(
    /**
     * Data Information Field.
     */
    val dif: Int = 0,

    /**
     * Data Information Field Extension (optional).
     */
    val dife: IntArray = intArrayOf(),

    /**
     * Value Information Field.
     */
    val vif: Int = 0,

    /**
     * Value Information Field Extension (optional).
     */
    val vife: IntArray = intArrayOf(),

    /**
     * Parsed data value.
     */
    val data: ParsedDataValue
)
