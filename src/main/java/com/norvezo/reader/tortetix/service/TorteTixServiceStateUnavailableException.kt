/*
 * IllegalStateException whose message includes the settled TorteTixStatus, which Kotlin's string
 * template prints as "null" when none is given.
 */
package com.norvezo.reader.tortetix.service

import com.norvezo.domain.system.TorteTixStatus

internal class TorteTixServiceStateUnavailableException(
    settledStatus: TorteTixStatus?,
) : IllegalStateException(
    "Background reading service is unavailable with settled status $settledStatus",
)
