/*
 * Text layout callback that sets the shared Ref.BooleanRef to true once the layout overflows
 * visually. Both indices behave the same, and nothing here resets the flag, so it stays true after
 * the first overflow.
 */
package com.norvezo.reader.screens.progresstracking

import androidx.compose.ui.text.TextLayoutResult
import kotlin.jvm.internal.Ref

/** Sets [overflowFlag] once a text layout overflows visually. */
class OverflowFlagSetter(val overflowFlag: Ref.BooleanRef, val caseIndex: Int) : Function1<TextLayoutResult, Unit> {
    override fun invoke(layoutResult: TextLayoutResult) {
        when (caseIndex) {
            0 -> {
                if (layoutResult.hasVisualOverflow) {
                    overflowFlag.element = true
                }
            }

            else -> {
                if (layoutResult.hasVisualOverflow) {
                    overflowFlag.element = true
                }
            }
        }
    }
}
