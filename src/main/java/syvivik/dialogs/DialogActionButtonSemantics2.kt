/*
 * Builds a Modifier by passing the TakeConditionalSurvey key to the scope's addSemanticsKey and
 * returning its result.
 */
package syvivik.dialogs

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

internal fun DialogActionButtonSemantics(scope: SemanticsScope): Modifier =
    scope.addSemanticsKey(SemanticsKeys.TakeConditionalSurvey)
