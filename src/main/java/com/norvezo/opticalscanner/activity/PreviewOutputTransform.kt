/*
 * Reads the preview view's nullable output transform on the main dispatcher, where Android view
 * state is accessed.
 */
package com.norvezo.opticalscanner.activity

import androidx.camera.view.PreviewView
import androidx.camera.view.transform.OutputTransform
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun fetchPreviewOutputTransform(previewView: PreviewView): OutputTransform? =
    withContext(Dispatchers.Main) { previewView.outputTransform }
