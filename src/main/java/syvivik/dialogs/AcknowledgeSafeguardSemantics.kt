/*
 * Returns the Modifier that addSemanticsKey gives for the scope with
 * SemanticsKeys.AcknowledgeSafeguardNotice.
 */
package syvivik.dialogs

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

object AcknowledgeSafeguardSemantics : (SemanticsScope) -> Modifier {
    override fun invoke(scope: SemanticsScope): Modifier =
        scope.addSemanticsKey(SemanticsKeys.AcknowledgeSafeguardNotice)
}
