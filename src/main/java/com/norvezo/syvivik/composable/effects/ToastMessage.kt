/*
 * Pairs a toast's text with an integer length value.
 */
package com.norvezo.syvivik.composable.effects

data class ToastMessage(val message: String, val length: Int)
