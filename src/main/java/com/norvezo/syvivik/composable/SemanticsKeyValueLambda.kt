/*
 * Function object that adds one fixed integer key-value pair to any semantics scope it is invoked
 * with.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyKey
import com.norvezo.ui.theme.semantics.SemanticsScope

class SemanticsKeyValueLambda(
    val key: SemanticsPropertyKey<Int>,
    val value: Int,
) : (SemanticsScope) -> Modifier {
    override fun invoke(scope: SemanticsScope): Modifier = scope.addSemanticsKeyValue(key, value)
}
