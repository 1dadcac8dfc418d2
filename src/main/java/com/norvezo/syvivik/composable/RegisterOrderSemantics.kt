/*
 * Builds a semantics Modifier that tags a register element with its position. The kind selects the
 * key, and the order supplies the value.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.RegisterOrder
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

class RegisterOrderSemantics(
    val order:Int,
    val kind:Int,
) : (SemanticsScope) -> Modifier {
    /**
     * Kinds 0 to 3 wrap the order in a RegisterOrder. Any other kind tags PhotoGridItem with the
     * raw Int order instead: kind 7 with order 2 passes a plain 2.
     */
    override fun invoke(
        scope: SemanticsScope
    ): Modifier = when(kind){
        0 -> scope.addSemanticsKeyValue(SemanticsKeys.RegisterFlowRate, RegisterOrder(order))
        1 -> scope.addSemanticsKeyValue(SemanticsKeys.RegisterIndexError, RegisterOrder(order))
        2 -> scope.addSemanticsKeyValue(SemanticsKeys.RegisterCommentInput, RegisterOrder(order))
        3 -> scope.addSemanticsKeyValue(SemanticsKeys.RegisterName, RegisterOrder(order))
        else -> scope.addSemanticsKeyValue(SemanticsKeys.PhotoGridItem, order)
    }
}
