/*
 * Marker action that stands for confirming the captured photo.
 */
package com.norvezo.opticalscanner

import androidx.compose.runtime.Stable

@Stable
internal data object ConfirmPhoto: PhotoCaptureAction()
