/*
 * Wraps a single Int order in a data class with value-based equality.
 */
package com.norvezo.ui.theme.semantics

data class RegisterOrder(val order: Int)
