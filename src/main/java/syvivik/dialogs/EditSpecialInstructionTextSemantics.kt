/*
 * Holds a semantics builder that tags a node with the EditSpecialInstructionText key, returning
 * addSemanticsKey's Modifier.
 */
package syvivik.dialogs

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

val EditSpecialInstructionTextSemantics: SemanticsScope.() -> Modifier = {
    addSemanticsKey(SemanticsKeys.EditSpecialInstructionText)
}
