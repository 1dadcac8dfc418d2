/*
 * Installs vertical drag detection on a pointer input scope and sends each drag amount to the
 * index-0 body of DriveByComposeLambda.
 */
package com.norvezo.reader.driveby.ui

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class DriveByDragHandler(private val activity: DriveByActivity) : PointerInputEventHandler {
    @Suppress("UNCHECKED_CAST")
    override suspend fun PointerInputScope.invoke() {
        // The unchecked cast holds because that body ignores its first argument and casts the
        // second to Float.
        detectVerticalDragGestures(
            onVerticalDrag = DriveByComposeLambda(activity, 0) as (PointerInputChange, Float) -> Unit
        )
    }
}
