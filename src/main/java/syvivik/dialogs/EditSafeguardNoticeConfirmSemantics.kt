/*
 * Provides a reusable semantics modifier factory that, when invoked with a SemanticsScope, marks a
 * dialog confirm control with the EditSafeguardNoticeConfirm key.
 */
package syvivik.dialogs

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

class EditSafeguardNoticeConfirmSemantics private constructor() : (SemanticsScope) -> Modifier {

    override fun invoke(dialogActionButton: SemanticsScope): Modifier =
        dialogActionButton.addSemanticsKey(SemanticsKeys.EditSafeguardNoticeConfirm)

    companion object {
        // Single shared instance; the private constructor forces callers to use it.
        val instance = EditSafeguardNoticeConfirmSemantics()
    }
}
