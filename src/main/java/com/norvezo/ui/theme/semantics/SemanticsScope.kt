/*
 * Builds Compose semantics onto a held modifier. Each add call wraps the current modifier in one
 * more semantics block, stores it back in the field and returns it. Successive calls therefore
 * stack on all earlier ones.
 */
package com.norvezo.ui.theme.semantics

import android.annotation.SuppressLint
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.semantics

@SuppressLint("ModifierFactoryExtensionFunction")
class SemanticsScope(internal var modifier: Modifier) {

    /**
     * A Unit-typed key works as a flag: its presence is the whole information.
     */
    fun addSemanticsKey(semanticsPropertyKey: SemanticsPropertyKey<Unit>) : Modifier {
        modifier = modifier.semantics {
            set(semanticsPropertyKey, Unit)
        }
        return modifier
    }

    fun <T> addSemanticsKeyValue(semanticsPropertyKey: SemanticsPropertyKey<T>, value: T) : Modifier {
        modifier = modifier.semantics {
            set(semanticsPropertyKey, value)
        }
        return modifier
    }
}
