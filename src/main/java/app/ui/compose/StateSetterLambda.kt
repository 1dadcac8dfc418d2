/*
 * Implements a one-argument callback that writes into one shared MutableState, with kind choosing
 * how the argument is converted or filtered before the write. Kind 7 differs: it adds list items
 * built around the state. A wrong argument type fails with a ClassCastException at the cast, and
 * every kind returns Unit.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import com.norvezo.reader.bravarix.ui.BravaRixDialogLambdas
import com.norvezo.ui.primitives.Toggles
import dialogs.TextFieldDialog
import dialogs.TextValueDialog

/** Single-argument lambdas that update [state]; the behaviour is selected by [kind]. */
class StateSetterLambda(
    val state: MutableState<*>,
    val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> (state as MutableState<String>).value = p1 as String
            1 -> {
                val text = p1 as String
                TextFieldDialog.INSTANCE
                (state as MutableState<String>).value = text
            }
            2 -> {
                val text = p1 as String
                TextValueDialog.INSTANCE
                (state as MutableState<String>).value = text
            }
            3 -> (state as MutableState<androidx.compose.ui.layout.T_2?>).value = p1 as androidx.compose.ui.layout.T_2?
            4 -> (state as MutableState<String>).value = p1 as String
            5 -> {
                // Any non-digit character rejects the whole input and leaves the state unchanged.
                // "123" is stored and "12a" is dropped, while an empty string passes because any()
                // on it is false.
                val str = p1 as String
                // Only digit-only input is accepted
                if (!str.any { ch -> !ch.isDigit() }) {
                    (state as MutableState<String>).value = str
                }
            }
            // The Boolean argument is only cast, never used; the state is flipped from its current
            // value, so true becomes false whatever was passed.
            6 -> { p1 as Boolean; (state as MutableState<Boolean>).value = !(state as MutableState<Boolean>).value }
            7 -> {
                val lazyListScope = p1 as LazyListScope
                BravaRixDialogLambdas.INSTANCE
                // Adds one lazy list item per listed number, five in all, each built from that
                // number and the shared state under the same lambda key.
                for (i in intArrayOf(2, 3, 4, 22, 26)) {
                    lazyListScope.item(null, null, composableLambdaInstance(381993087, true, androidx.compose.foundation.lazy.r_2(i, state)))
                }
            }
            8 -> { p1 as Boolean; (state as MutableState<Boolean>).value = !(state as MutableState<Boolean>).value }
            // Stores the function itself, not its result; nothing is invoked here.
            9 -> (state as MutableState<Function0<*>>).value = p1 as Function0<*>
            10 -> {
                val value = p1 as Boolean
                Toggles.INSTANCE
                (state as MutableState<Boolean>).value = value
            }
            // Kinds 11 and 12, and any kind not listed, store the Boolean argument directly.
            11 -> (state as MutableState<Boolean>).value = p1 as Boolean
            12 -> (state as MutableState<Boolean>).value = p1 as Boolean
            else -> (state as MutableState<Boolean>).value = p1 as Boolean
        }
        return Unit
    }
}
