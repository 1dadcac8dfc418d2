/*
 * Semantics callback that tags a node with the code's name under SemanticsKeys.ReaderCodeItem.
 * Both kind branches do the same thing.
 */
package com.norvezo.syvivik.activity

import com.norvezo.syvivik.viewmodel.ReaderCodeStatus
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

class ReaderCodeSemantics(
    private val viewModel: ReaderCodeStatus,
    private val kind: Int
) : (Any?) -> Any {

    override operator fun invoke(sc: Any?): Any = when (kind) {
        0 -> {
            // The cast is unchecked, so an argument that is not a SemanticsScope throws
            // ClassCastException.
            val scope = sc as SemanticsScope
            scope.addSemanticsKeyValue(SemanticsKeys.ReaderCodeItem, viewModel.readerCodeData.name)
        }
        else -> {
            val scope = sc as SemanticsScope
            scope.addSemanticsKeyValue(SemanticsKeys.ReaderCodeItem, viewModel.readerCodeData.name)
        }
    }
}
