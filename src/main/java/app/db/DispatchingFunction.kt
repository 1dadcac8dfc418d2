/*
 * Packs four unrelated one-argument actions into one function type: the integer code fixed at
 * construction picks the action, and something and somethingElse supply its inputs. Code 0 writes
 * the uploaded flag of one reads row through a SQLite connection. Code 1 fills slider semantics,
 * code 2 sets navigation options, and every other code copies a Boolean into a MutableState. The
 * argument and somethingElse are cast without checks, so passing the wrong type for the code
 * throws ClassCastException.
 */
package app.db

import androidx.compose.material3.Mc
import androidx.compose.material3.SliderState
import androidx.compose.material3.lc
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.setProgress
import androidx.compose.ui.semantics.stateDescription
import androidx.navigation.NavOptionsBuilder
import androidx.sqlite.SQLiteConnection
import app.ui.compose.BooleanFlagApplier

/**
 * Single-argument function whose behaviour is selected by [osDispatchType].
 */
class DispatchingFunction(val something: Boolean, val somethingElse: Any?, val osDispatchType: Int) : (Any?) -> Any? {

    /**
     * Swaps the argument order and fixes the code to 2, so the result always configures navigation
     * with this route.
     */
    constructor(somethingElse: String?, something: Boolean) : this(something, somethingElse, 2)

    override fun invoke(parameter: Any?): Any? {
        when (osDispatchType) {
            0 -> {
                // Type 0 sets uploaded to 1 or 0 on the read. A null id binds NULL, which matches
                // no row.
                val statement = (parameter as SQLiteConnection)
                    .prepare("UPDATE reads SET uploaded = ? WHERE readid = ? ")
                // The finally block closes the statement even when a bind or step throws.
                try {
                    statement.bindLong(1, if (something) 1L else 0L)
                    val readId = somethingElse as Int?
                    if (readId == null) {
                        statement.bindNull(2)
                    } else {
                        statement.bindLong(2, readId.toLong())
                    }
                    // Runs the update once and does not check how many rows changed.
                    statement.step()
                } finally {
                    statement.close()
                }
                return null
            }
            1 -> {
                val semNode = parameter as SemanticsPropertyReceiver
                // The node is marked disabled only when something is false.
                if (!something) {
                    semNode.disabled()
                }
                val sliderState = somethingElse as SliderState
                semNode.stateDescription = Mc.c(sliderState.value)
                semNode.setProgress(action = lc(sliderState, 1))
                return Unit
            }
            2 -> {
                val builder = parameter as NavOptionsBuilder
                val route = somethingElse as String?
                if (route != null) {
                    // popUpTo is applied only for a non-null route.
                    builder.popUpTo(route, BooleanFlagApplier(something, 5))
                }
                // Set on every call, even when no route was given.
                builder.launchSingleTop = true
                return Unit
            }
            else -> {
                val value = parameter as Boolean
                // When something is false the passed value is ignored and the state is left
                // unchanged.
                if (something) {
                    @Suppress("UNCHECKED_CAST")
                    (somethingElse as MutableState<Boolean>).value = value
                }
                return Unit
            }
        }
    }
}
