/*
 * Returns the modifier that the given SemanticsScope produces when it adds the scheduleExpiredText
 * key.
 */
package app.ui.lambdas2

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

object DebugSemanticsLambda : Function1<SemanticsScope, Modifier> {
    override fun invoke(scope: SemanticsScope): Modifier {
        return scope.addSemanticsKey(SemanticsKeys.scheduleExpiredText)
    }
}
