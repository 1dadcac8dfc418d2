package syvivik.dialogs

import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope
import androidx.compose.ui.Modifier

/** Semantics key for the special instruction text input. */
object SpecialInstructionTextSemantics : (SemanticsScope) -> Modifier
{
    // Adds the editSpecialInstructionText key. The notice text input uses it.
    override fun invoke(scope: SemanticsScope): Modifier = scope.addSemanticsKey(SemanticsKeys.EditSpecialInstructionText)
}
