/*
 * Builds a semantics modifier that tags a node with the dialog-continue key.
 */
package syvivik.dialogs

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

val DialogContinueSemantics: SemanticsScope.() -> Modifier = {
    addSemanticsKey(SemanticsKeys.DialogContinue)
}
