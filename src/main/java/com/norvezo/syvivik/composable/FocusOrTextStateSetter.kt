/*
 * Single callback that writes into one shared MutableState: kind 0 stores a text value, any other
 * kind stores whether a FocusState is focused.
 */
package com.norvezo.syvivik.composable

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class FocusOrTextStateSetter(
   private val state: MutableState<Any?>,
   private val kind: Int
) : (Any?) -> Unit {

   override fun invoke(value: Any?) {
      when (kind) {
         // Throws ClassCastException if value isn't a String.
         0 -> state.value = value as String
         1 -> {
            val focusState = value as FocusState
            state.value = focusState.isFocused
         }
         else -> {
            val focusState = value as FocusState
            state.value = focusState.isFocused
         }
      }
   }
}
