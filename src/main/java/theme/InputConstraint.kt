/*
 * Wraps a single length value for one kind of text input.
 */
package theme

import androidx.compose.runtime.Immutable

@Immutable
data class InputConstraint(val length: Int)
