/*
 * Turns the route's after-read flags into one AfterReadConfiguration.
 */
package com.norvezo.reader.syvivik

import com.norvezo.common.model.route.Route
import com.norvezo.syvivik.domain.AfterReadConfiguration

fun Route.afterReadConfiguration(): AfterReadConfiguration {
    // Go-next wins if both flags are set; neither set gives READ_ONLY.
    return if (isReadAndGoNext) AfterReadConfiguration.READ_AND_GO_NEXT else {
        if (isReadAndGoBack) {
            AfterReadConfiguration.READ_AND_GO_BACK
        } else {
            AfterReadConfiguration.READ_ONLY
        }
    }
}
