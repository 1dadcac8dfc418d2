package syvivik.dialogs

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

// Semantics for the dialog action button that continues deleting a read
val ContinueDeleteReadSemantics: SemanticsScope.() -> Modifier = {
    addSemanticsKey(SemanticsKeys.DialogContinueDeleteRead)
}
