/*
 * Holds the header fields of one frame and derives from its CI and medium bytes the frame type,
 * medium, OMS flag and encryption flag.
 */
package com.norvezo.common.reading.wmbusdecoder

data class DataLinkLayerInfo(
    val rawHex: String = "",
    val lField: Int = 0,
    val cField: Int = 0,
    val manufacturerIdNumber: Int = 0,
    val manufacturerId: String = "",
    val deviceId: Int = 0,
    val version: Int = 0,
    val medium: Int = 0,
    val ciField: Int = 0,
    val accessNumber: Int = 0,
    val status: Int = 0,
    val confA: Int = 0,
    val confB: Int = 0
) {
    val ciValue: CIValue? = CIValue.fromValue(ciField)
    val mediumValue: MediumValue? = MediumValue.fromValue(medium)
    val isOMS: Boolean = ciValue?.isOms == true
    /**
     * An unknown CI byte gives a null ciValue, which is not in the list, so the frame counts as
     * unencrypted; 0x7A gives true.
     */
    val isEncrypted: Boolean = ciValue in listOf(
        CIValue.LONG_ENCRYPTED,
        CIValue.COMPACT_ENCRYPTED,
        CIValue.SHORT_HEADER_ENCRYPTED,
        CIValue.OMS_ENCRYPTED
    )
}
