/*
 * Holds whether to go next after a successful read, false by default.
 */
package com.norvezo.syvivik.composable.effects

data class SuccessReadEffect(val goNext: Boolean = false)
