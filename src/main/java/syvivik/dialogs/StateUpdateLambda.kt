/*
 * Single-argument function class that writes a callback value into a shared MutableState, with
 * branch choosing how v is cast and what is stored. Each call casts v to the type its branch
 * expects and then replaces state.value. A value of the wrong type throws ClassCastException. The
 * return value is always Unit.
 */
package syvivik.dialogs

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImagePainter
import se.warting.signaturepad.a_2

class StateUpdateLambda(@JvmField val state: MutableState<Any?>, @JvmField val branch: Int) : (Any?) -> Any {
    override fun invoke(v: Any?): Any {
        when (branch) {
            0 -> {
                val display = v as String
                state.value = display
            }
            1 -> {
                val display = v as String
                state.value = display
            }
            2 -> {
                // The cast only checks the type; the state is always set to false.
                v as AsyncImagePainter.b_2.a_2
                state.value = false
            }
            3 -> {
                val display = v as a_2
                state.value = display
            }
            4 -> {
                val display = v as String
                state.value = display
            }
            5 -> {
                // v must be a Boolean but is ignored; the stored Boolean is flipped, so true
                // becomes false.
                v as Boolean
                state.value = !(state.value as Boolean)
            }
            6 -> {
                v as Boolean
                state.value = !(state.value as Boolean)
            }
            7 -> {
                val display = v as Boolean
                state.value = display
            }
            8 -> {
                val newState = v as Boolean
                state.value = newState
            }
            9 -> {
                val newState = v as Boolean
                state.value = newState
            }
            10 -> {
                // A focused field stores 12.sp and an unfocused one 14.sp; any branch value not
                // matched above does the same in else.
                val fontSize = if ((v as FocusState).hasFocus) 12.sp else 14.sp
                state.value = fontSize
            }
            else -> {
                val fontSize = if ((v as FocusState).hasFocus) 12.sp else 14.sp
                state.value = fontSize
            }
        }
        return kotlin.Unit
    }
}
