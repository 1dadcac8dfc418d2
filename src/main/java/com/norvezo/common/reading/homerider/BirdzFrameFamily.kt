/*
 * Classifies a frame by its first header byte into STATUS, INFOSIT, HR_WB or Unknown, and records
 * whether that family carries data.
 */
package com.norvezo.common.reading.homerider

enum class BirdzFrameFamily(val headerValue: Int, val isDataFrame: Boolean) {
    // catch-all
    Unknown(0,false),
    STATUS(0x81, false),
    INFOSIT(0x82, true),
    HR_WB(0x83, true);

    companion object {
        /**
         * Maps a frame's opening header byte to the corresponding [BirdzFrameFamily].
         */
        fun fromByte(value: Int): BirdzFrameFamily = when (value and 0xFF) {
            // Masking with 0xFF lets a sign-extended byte such as -127 still match 0x81 (STATUS).
            STATUS.headerValue -> STATUS
            INFOSIT.headerValue -> INFOSIT
            HR_WB.headerValue -> HR_WB
            else -> Unknown
        }
    }
}
