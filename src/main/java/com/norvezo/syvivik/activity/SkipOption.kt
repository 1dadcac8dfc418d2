/*
 * Two skip choices: everything, or only the current meter.
 */
package com.norvezo.syvivik.activity

enum class SkipOption(
) {
    SKIP_ALL,
    SKIP_CURRENT_METER
}
