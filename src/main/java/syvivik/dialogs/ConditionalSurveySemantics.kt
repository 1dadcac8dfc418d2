/*
 * Builds a semantics modifier by adding the TakeConditionalSurvey key within a SemanticsScope.
 */
package syvivik.dialogs

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

internal val dialogContinueSemantics: SemanticsScope.() -> Modifier = {
    addSemanticsKey(SemanticsKeys.TakeConditionalSurvey)
}
