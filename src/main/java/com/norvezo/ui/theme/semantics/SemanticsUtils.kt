package com.norvezo.ui.theme.semantics

import androidx.compose.ui.Modifier

/**
 * No-op defaults that return the scope's modifier untouched.
 */
val NoSemanticsFunction: SemanticsScope.() -> Modifier = { modifier }
val NoIdSemanticsFunction: SemanticsScope.(String) -> Modifier = { modifier }

// Returns the modifier unchanged.
fun Modifier.testTagIfDebug(testTag: String): Modifier = this

// Returns the modifier unchanged; the semantics function is not applied.
fun Modifier.debugSemantics(function: SemanticsScope.() -> Modifier): Modifier = this

/**
 * Same as the overload above; id and function are ignored.
 */
fun Modifier.debugSemantics(id: String, function: SemanticsScope.(String) -> Modifier): Modifier = this
