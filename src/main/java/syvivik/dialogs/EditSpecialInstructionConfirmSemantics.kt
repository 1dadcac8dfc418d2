/*
 * Holds a semantics builder that tags a node with the EditSpecialInstructionConfirm key, returning
 * addSemanticsKey's Modifier.
 */
package syvivik.dialogs

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

val EditSpecialInstructionConfirmSemantics: SemanticsScope.() -> Modifier = {
    addSemanticsKey(SemanticsKeys.EditSpecialInstructionConfirm)
}
