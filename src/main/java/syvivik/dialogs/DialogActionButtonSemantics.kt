/*
 * Supplies a reusable function object that turns a semantics scope into a Modifier tagged with the
 * DialogContinueCancelHardwareOp key.
 */
package syvivik.dialogs

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

object DialogActionButtonSemantics : (SemanticsScope) -> Modifier {
    override fun invoke(dialogActionButton: SemanticsScope): Modifier =
        dialogActionButton.addSemanticsKey(SemanticsKeys.DialogContinueCancelHardwareOp)
}
