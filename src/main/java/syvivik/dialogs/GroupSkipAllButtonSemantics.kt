package syvivik.dialogs

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

object GroupSkipAllButtonSemantics {
    /**
     * Returns the modifier that adds SemanticsKeys.GroupSkipAllButton to the given scope.
     */
    operator fun invoke(scope: SemanticsScope): Modifier =
        scope.addSemanticsKey(SemanticsKeys.GroupSkipAllButton)
}
