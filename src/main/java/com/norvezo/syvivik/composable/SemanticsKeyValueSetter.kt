/*
 * Packages one integer semantics key and value as a function, so any SemanticsScope can turn them
 * into a Modifier.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyKey

import com.norvezo.ui.theme.semantics.SemanticsScope

class SemanticsKeyValueSetter(
	val key: SemanticsPropertyKey<Int>,
	val value: Int
) : (SemanticsScope) -> Modifier {
	
	override fun invoke(scope: SemanticsScope): Modifier {
		// The scope builds the Modifier; this class only holds the pair.
		return scope.addSemanticsKeyValue(key, value)
	}
}
