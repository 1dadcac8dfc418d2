/*
 * Reports that a command was cut short because the background-reading runtime stopped first.
 */
package com.norvezo.reader.tortetix.runtime

internal class TorteTixRuntimeStoppedException : IllegalStateException(
    "Background reading runtime stopped before the command completed"
)
