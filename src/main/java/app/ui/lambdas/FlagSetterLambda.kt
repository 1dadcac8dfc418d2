/*
 * Applies one captured Boolean to whatever the caller supplies, setting it as the selected
 * semantics flag, the database's foreign-key enforcement, the inclusive pop-up option, or a
 * semantics key value. caseIndex chooses the target, and every case either returns Unit or returns
 * the result of addSemanticsKeyValue.
 */
package app.ui.lambdas

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected
import androidx.navigation.PopUpToBuilder
import app.db.SqliteDb
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

// Several one-argument lambdas that capture a single flag share this class; caseIndex picks the body.
class FlagSetterLambda(
    val enabled: Boolean,
    val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            // Cases 0, 1 and 2 do the same thing; only the index differs.
            0 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.selected = enabled
                return Unit
            }
            1 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.selected = enabled
                return Unit
            }
            2 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.selected = enabled
                return Unit
            }
            3 -> {
                val db = p1 as SqliteDb
                // Passing false turns foreign-key enforcement off on this connection.
                db.setForeignKeyConstraintsEnabled(enabled)
                return Unit
            }
            4 -> {
                val scope = p1 as SemanticsScope
                return scope.addSemanticsKeyValue(SemanticsKeys.mapCollectionMethodIconsToggle, enabled)
            }
            5 -> {
                val builder = p1 as PopUpToBuilder
                // When enabled is true, the destination named in the pop-up-to call is also
                // removed from the back stack.
                builder.inclusive = enabled
                return Unit
            }
            else -> {
                val scope = p1 as SemanticsScope
                // Any caseIndex outside 0 to 5 lands here, and the flag is stored inverted, so
                // enabled = true records false under this key.
                return scope.addSemanticsKeyValue(SemanticsKeys.miuReplaceOrAddOrCancelButton, !enabled)
            }
        }
    }

}
