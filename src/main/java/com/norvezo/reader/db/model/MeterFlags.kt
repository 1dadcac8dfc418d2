/*
 * Defines named flags for a meter, each holding one bit of an integer mask. Bits 1 to 25 are used
 * and bit 0 is left unused. asString turns a mask back into the names of the flags set in it, and
 * toString shows a single flag with its hex value.
 */
package com.norvezo.reader.db.model

enum class MeterFlags(bit: Int) : HasFlagValue {
    isRenviTia(1),
    isBookmarked(2),
    isFromAppointment(3),

    isHasComments(4),
    isHasPhotos(5),
    isHasSpecialInstruction(6),

    isNonDomestic(7),
    isPrivateOrUnknownLocation(8),
    isPublicLocation(9),
    isWireless(10),

    isSpecialGreen(11),
    isSpecialYellow(12),
    isSpecialRed(13),

    isNeedsSurvey(14),
    isNewMeter(15),

    isMiuReplacement(16),
    isMeterReplacement(17),
    isReplaced(18),

    isDeleted(19),
    isSafeguardNotification(20),
    hasPrivateAccountData(21),

    isExternal(22),
    isInternal(23),
    isAdhoc(24),
    isExcludedFromDriveby(25);

    /**
     * For example, isRenviTia is 1 shl 1 = 0x2 and isExcludedFromDriveby is 1 shl 25 = 0x2000000.
     */
    override val flagValue = 1 shl bit

    /**
     * For example, isBookmarked prints as "isBookmarked 0x4".
     */
    override fun toString(): String {
        return "$name 0x${Integer.toHexString(flagValue)}"
    }

    companion object {
        @JvmStatic
        fun asString(mask: Int): String {
            val string = StringBuilder()
            for (flag in values()) {
                if ((flag.flagValue and mask) != 0) {
                    if (string.isNotEmpty()) {
                        string.append(' ')
                    }
                    string.append(flag.name)
                }
            }
            return string.toString()
        }
    }
}
