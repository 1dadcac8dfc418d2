/*
 * Turns a camera metering point and the tapped screen offset into a PhotoCaptureAction.TapToFocus
 * and passes it to the handler given at construction.
 */
package com.norvezo.opticalscanner.activity

import androidx.camera.core.MeteringPoint
import androidx.compose.ui.geometry.Offset
import com.norvezo.opticalscanner.PhotoCaptureAction

internal class TapToFocusHandler(
    private val handler: (PhotoCaptureAction) -> Unit,
) {

    fun provide(): (MeteringPoint, Offset) -> Unit = { meteringPoint, screenCoords ->
        handler(PhotoCaptureAction.TapToFocus(meteringPoint, screenCoords))
    }
}
