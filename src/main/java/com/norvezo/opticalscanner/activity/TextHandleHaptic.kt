/*
 * Triggers a text-handle-move haptic pulse, discarding any exception the haptic call throws.
 */
package com.norvezo.opticalscanner.activity

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

private fun performTextHandleHaptic(current: HapticFeedback) {
runCatching {
    current.performHapticFeedback(HapticFeedbackType.TextHandleMove)
}
}
