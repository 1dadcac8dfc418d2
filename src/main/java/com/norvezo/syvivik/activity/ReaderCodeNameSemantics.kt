/*
 * Supplies the semantics block that labels a reader code row so it can be found through
 * SemanticsKeys.ReaderCodeItem.
 */
package com.norvezo.syvivik.activity

import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope
import com.norvezo.syvivik.viewmodel.ReaderCodeStatus
import functions.SemanticsBlock

// Both variants tag the row with the reader code name
class ReaderCodeNameSemantics(val readerCode: ReaderCodeStatus, val variant: Int) : SemanticsBlock {
    /**
     * Returns whatever addSemanticsKeyValue yields; top-level rows pass variant 0, and any other
     * value, such as the 1 from child rows, takes the else branch.
     */
    override fun invoke(scope: SemanticsScope): Any {
        if (variant == 0) {
            return scope.addSemanticsKeyValue(SemanticsKeys.ReaderCodeItem, readerCode.readerCodeData.name)
        } else {
            return scope.addSemanticsKeyValue(SemanticsKeys.ReaderCodeItem, readerCode.readerCodeData.name)
        }
    }
}
