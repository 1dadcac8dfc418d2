/*
 * Singleton function object that returns the Modifier addSemanticsKey gives for the edit-safeguard
 * notice confirm key on a scope.
 */
package syvivik.dialogs

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

object EditSafeguardConfirmSemantics : (SemanticsScope) -> Modifier {
    override fun invoke(dialogActionButton: SemanticsScope): Modifier =
        dialogActionButton.addSemanticsKey(SemanticsKeys.EditSafeguardNoticeConfirm)
}
