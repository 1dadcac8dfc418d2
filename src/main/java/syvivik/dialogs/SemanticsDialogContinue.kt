/*
 * Calling SemanticsDialogContinue(scope) returns a Modifier that tags a dialog action button with
 * the DialogContinue semantics key.
 */
package syvivik.dialogs

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

object SemanticsDialogContinue {
    operator fun invoke(dialogActionButton: SemanticsScope): Modifier =
        dialogActionButton.addSemanticsKey(
            SemanticsKeys.DialogContinue
        )
}
