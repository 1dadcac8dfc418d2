/*
 * Singleton function object that returns the Modifier scope.addSemanticsKey produces for the
 * ScheduleExpiredText semantics key.
 */
package syvivik.dialogs

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

object ScheduleExpiredSemanticsLambda : (SemanticsScope) -> Modifier {
    override fun invoke(scope: SemanticsScope): Modifier {
        return scope.addSemanticsKey(
            SemanticsKeys.ScheduleExpiredText
        )
    }
}
