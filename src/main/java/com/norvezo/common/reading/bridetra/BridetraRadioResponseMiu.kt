package com.norvezo.common.reading.bridetra

import com.norvezo.common.miu.MiuGenerator
import com.norvezo.reader.db.model.CollectionMethod

@ConsistentCopyVisibility
data class BridetraRadioResponseMiu private constructor(val zero : String, val one : String, val two : String, val three : String) {
    /**
     * For "a-b-c-d" this parses "bcd" as BridetraOMS, while toRegularMiu parses only "d" as Bridetra;
     * "a" feeds neither.
     */
    fun toProductMediumSequenceMiu() = MiuGenerator.parse(one+two+three, CollectionMethod.BridetraOMS)
    fun toRegularMiu() = MiuGenerator.parse(three, CollectionMethod.Bridetra)

    companion object {
        /**
         * The full Bridetra identifier is made up of four MIU IDs, separated by dashes.
         */
        fun parseFromFullBridetraIdentifier(identifier: String): BridetraRadioResponseMiu? {
            // Exactly four parts are required, but empty parts are kept, so "---" yields four
            // empty IDs.
            val substrings = identifier.split('-');
            if (substrings.size != 4)
                return null;
            return BridetraRadioResponseMiu(substrings[0], substrings[1], substrings[2], substrings[3])
        }
    }
}
