/*
 * Supplies a semantics modifier that tags an element with the AcknowledgeSpecialInstruction key
 * when invoked with a SemanticsScope.
 */
package syvivik.dialogs

import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope
import androidx.compose.ui.Modifier

object AcknowledgeSpecialInstructionSemantics : (SemanticsScope) -> Modifier {
    override fun invoke(scope: SemanticsScope): Modifier =
        with(scope) {
            addSemanticsKey(SemanticsKeys.AcknowledgeSpecialInstruction)
        }
}
