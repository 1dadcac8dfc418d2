/*
 * Defines flags for a read, each holding one bit of an integer mask from 1 shl 1 up to 1 shl 17.
 * asString lists the names of the flags set in a mask.
 */
package com.norvezo.reader.db.model

enum class ReadFlags(bit: Int) : HasFlagValue {
    hasIndex(1),
    isSkip(2),
    isSkipRetain(3),
    isFailedRead(4),
    isEncryptedRead(5),
    hasSurveyData(6),
    isAlarmed(7),
    isCriticalAlarmed(8),
    isHasHighRedFlow(9), //HighFlowRed
    isHasHighAmberFlow(10), //HighFlowAmber
    isHasLowAmberFlow(11), //LowFlowAmber
    isHasLowRedFlow(12), //LowFlowRed
    isHasLeak(13),
    isTamper(14),
    isDeletedRead(15),
    isCommented(16),
    detectionalarm(17);

    /**
     * For example, hasIndex is 0x2 and detectionalarm is 1 shl 17 = 0x20000.
     */
    override val flagValue = 1 shl bit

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
        /**
         * Each call returns a new FlowDeviationFlag typed as HasFlagValue, not a ReadFlags entry.
         */
        fun hasAnyFlowDeviation(): HasFlagValue = FlowDeviationFlag()
    }
}
