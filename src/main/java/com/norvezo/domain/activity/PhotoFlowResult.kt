/*
 * Outcome of a photo flow: a completed ReviewNewPhotoResult or cancellation.
 */
package com.norvezo.domain.activity

sealed class PhotoFlowResult {
    data class Completed(val result: ReviewNewPhotoResult) : PhotoFlowResult()
    data object Cancelled : PhotoFlowResult()
}
