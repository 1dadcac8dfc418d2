package syvivik.dialogs

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

object GroupSkipCurrentButtonSemantics {
    /**
     * Returns the modifier that adds SemanticsKeys.GroupSkipCurrentButton to the given scope.
     */
    operator fun invoke(scope: SemanticsScope): Modifier =
        scope.addSemanticsKey(SemanticsKeys.GroupSkipCurrentButton)
}
