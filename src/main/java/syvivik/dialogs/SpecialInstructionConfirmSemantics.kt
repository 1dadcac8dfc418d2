package syvivik.dialogs

import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope
import androidx.compose.ui.Modifier

/** Semantics key for the special instruction confirm button. */
object SpecialInstructionConfirmSemantics : (SemanticsScope) -> Modifier
{
    // Adds the editSpecialInstructionConfirm key. The modify button uses it.
    override fun invoke(scope: SemanticsScope): Modifier = scope.addSemanticsKey(SemanticsKeys.EditSpecialInstructionConfirm)
}
