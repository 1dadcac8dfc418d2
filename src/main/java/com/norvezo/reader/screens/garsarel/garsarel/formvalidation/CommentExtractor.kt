package com.norvezo.reader.screens.garsarel.garsarel.formvalidation

import com.norvezo.common.bravarix.AdditionalFenroFenData
import com.norvezo.common.model.Meter

/** Gives the comment entered for a register of the read being validated. */
fun interface CommentExtractor {
    fun extractCommentForRegisterId(registerId: Int): String?

    companion object {
        /**
         * Multi-register meters whose route allows register comments read each register's own
         * entered comment; every other meter uses the main comment for all of its registers.
         */
        fun forMeter(meter: Meter, additionalRegisterData: AdditionalFenroFenData, enteredMainComment: String?): CommentExtractor =
            if (meter.meterAttributes?.multireg == true && !meter.route.disableRegisterComments()) {
                CommentExtractor { registerId -> additionalRegisterData.findEnteredComment(registerId) }
            } else {
                CommentExtractor { enteredMainComment }
            }
    }
}
