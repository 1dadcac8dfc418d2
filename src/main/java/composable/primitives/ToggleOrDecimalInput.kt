package composable.primitives

import com.norvezo.fieldwork.v2.Option
import java.text.DecimalFormatSymbols

// kind 0: toggle callback, context is (Option, Boolean) -> Unit and target the Option.
// Any other kind: numeric input filter, context is the DecimalFormatSymbols and target the (String) -> Unit receiving the accepted text.
@Suppress("UNCHECKED_CAST")
fun ToggleOrDecimalInput (kind: Int, context: Any?, target: Any?, current: Boolean): (Any?) -> Unit {


    return { any : Any? -> when (kind) {
        0 -> {
            // The cast only checks the type; the new value is always !current, not the received
            // Boolean.
            any as Boolean
            (context as (Option, Boolean) -> Unit)(target as Option, !current)
        }
        else -> {
            val changeDec =  any as String
            val dcs = context as DecimalFormatSymbols
            val point: Char = dcs.decimalSeparator

            var isnum = true

            var p = 0

            if (changeDec.isNotEmpty()) {
                changeDec.forEach { c: Char ->
                    // only digits and, when decimals are allowed, a single separator are accepted
                    if (isnum && !Character.isDigit(c) && (!current || c != point || ++p > 1)) {
                        isnum = false
                    }
                }
            }
            // Rejected text is dropped, but empty text passes. A comma separator is forwarded as a
            // dot.
            if (isnum)
                (target as (String) -> Unit)(changeDec.replace(',','.'))

        }

    } }
}
