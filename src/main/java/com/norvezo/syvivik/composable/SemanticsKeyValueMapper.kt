/*
 * Function object that stores one Int-typed semantics key and its Int value, then adds them to
 * whatever SemanticsScope it receives.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyKey
import com.norvezo.ui.theme.semantics.SemanticsScope

class SemanticsKeyValueMapper(
    val key: SemanticsPropertyKey<Int>,
    val value: Int,
) : (SemanticsScope) -> Modifier {
    override fun invoke(scope: SemanticsScope): Modifier {
        // Every call reuses the same stored pair.
        return scope.addSemanticsKeyValue(this.key, this.value)
    }
}
