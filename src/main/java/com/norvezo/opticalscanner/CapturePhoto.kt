/*
 * Marker action that stands for a request to capture a photo.
 */
package com.norvezo.opticalscanner

import androidx.compose.runtime.Stable

@Stable
internal data object CapturePhoto: PhotoCaptureAction()
