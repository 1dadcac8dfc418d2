/*
 * Carries a processed image's Uri with optional latitude, longitude and accuracy.
 */
package com.norvezo.domain

import android.net.Uri

data class ImageProcessingResult(val processedUri: Uri, val latitude: Double?, val longitude: Double?, val accuracy: Float?)
