/*
 * Chooses what the reader does after a reading from the route's flags.
 */
package com.norvezo.reader.syvivik

import com.norvezo.common.model.route.Route
import com.norvezo.syvivik.domain.AfterReadConfiguration

fun Route.afterReadConfiguration(): AfterReadConfiguration {
    // Go-next wins if both flags are set, and read-only is the fallback.
    return if (isReadAndGoNext) AfterReadConfiguration.READ_AND_GO_NEXT
    else if (isReadAndGoBack) AfterReadConfiguration.READ_AND_GO_BACK
    else AfterReadConfiguration.READ_ONLY
}
