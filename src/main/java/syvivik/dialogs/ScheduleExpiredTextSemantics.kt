/*
 * Maps a semantics scope to a modifier carrying the expired-schedule text semantics key.
 */
package syvivik.dialogs

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

object ScheduleExpiredTextSemantics : (SemanticsScope) -> Modifier {
    override fun invoke(scope: SemanticsScope): Modifier = scope.addSemanticsKey(SemanticsKeys.ScheduleExpiredText)
}
