package com.norvezo.common.reading.wmbusdecoder

/**
 * Application layer data structure.
 * 
 * Represents the decoded application layer information from a wM-Bus frame.
 */
data class ApplicationLayerData(
    /**
     * Access number.
     */
    val accessNumber: Int = 0,

    /**
     * Status byte.
     */
    val status: Int = 0,

    /**
     * Configuration word.
     */
    val configuration: Int = 0,

    /**
     * Data blocks containing measurement data with unit information.
     */
    val dataBlocks: List<DataBlock> = emptyList()
)
