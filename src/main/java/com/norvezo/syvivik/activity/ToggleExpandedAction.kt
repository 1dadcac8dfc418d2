/*
 * Wraps one of five small operations as a function value, so a single class can act as a click
 * handler or callback. Each call casts target to the type its kind expects, and a target of
 * another type throws ClassCastException.
 */
package com.norvezo.syvivik.activity

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController

import com.norvezo.syvivik.domain.validation.OptionalAction

import kotlin.jvm.internal.Ref.ObjectRef

/** Runs one of several small actions on [target], chosen by [kind]. */
class ToggleExpandedAction(target: Any, kind: Int) : () -> Any {
    @JvmField
    val kind: Int = kind

    @JvmField
    val target: Any = target

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any = when (kind) {
        0 -> {
            (target as NavController).popBackStack()
            Unit
        }
        1 -> {
            (target as SaveRequester).requestSave()
            Unit
        }
        2 -> {
            (target as SnackbarData).performAction()
            Unit
        }
        // Kind 3 returns a count instead of Unit: the group skip's sizeIncludingCurrent, or 0 when
        // the state holds null.
        3 -> (target as State<OptionalAction.GroupSkip?>).value?.sizeIncludingCurrent ?: 0
        else -> {
            // Any kind other than 0–3 toggles the Boolean state held inside the reference.
            val mutableState = (target as ObjectRef<MutableState<Boolean>>).element
            mutableState.value = !mutableState.value
            Unit
        }
    }
}
