/*
 * Maps a route's after-read flags to an AfterReadConfiguration, falling back to READ_ONLY.
 */
package com.norvezo.reader.syvivik

import com.norvezo.common.model.route.Route
import com.norvezo.syvivik.domain.AfterReadConfiguration

fun Route.afterReadConfiguration(): AfterReadConfiguration = when {
    // Checked first, so a route with both flags set goes next.
    isReadAndGoNext -> AfterReadConfiguration.READ_AND_GO_NEXT
    isReadAndGoBack -> AfterReadConfiguration.READ_AND_GO_BACK
    else -> AfterReadConfiguration.READ_ONLY
}
