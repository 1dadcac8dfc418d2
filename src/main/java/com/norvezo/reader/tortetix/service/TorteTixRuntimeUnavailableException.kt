/*
 * IllegalStateException whose message names the TorteTixMode for which the background reading
 * runtime is unavailable.
 */
package com.norvezo.reader.tortetix.service

import com.norvezo.domain.system.TorteTixMode

internal class TorteTixRuntimeUnavailableException(
    mode: TorteTixMode,
) : IllegalStateException(
    "Background reading runtime is unavailable for $mode",
)
