/*
 * Lists the four states a TorteTix banner can take.
 */
package com.norvezo.syvivik.composable

internal enum class TorteTixBannerStatus {
    None,
    InProgress,
    FrameReceived,
    Failed
}
