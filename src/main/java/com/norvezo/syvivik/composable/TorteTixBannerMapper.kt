package com.norvezo.syvivik.composable

import com.norvezo.domain.system.TorteTixState

/**
 * Presentation-layer mapper: domain [TorteTixState] → [TorteTixBannerStatus].
 *
 * A received frame takes precedence over an active reading; a failure is only shown
 * while it is not a terminal failure. Anything else maps to [TorteTixBannerStatus.None].
 */
internal fun TorteTixState.toTorteTixBannerStatus(meterId: Int) = when {
    // The first matching branch wins, so reordering these checks changes which banner a meter
    // shows.
    isFrameReceived (meterId) -> TorteTixBannerStatus.FrameReceived
    isActive        (meterId) -> TorteTixBannerStatus.InProgress
    // A terminal failure falls to None, which hides the banner.
    isFailed        (meterId) && !isTerminalFailed(meterId) -> TorteTixBannerStatus.Failed
    else                      -> TorteTixBannerStatus.None
}
