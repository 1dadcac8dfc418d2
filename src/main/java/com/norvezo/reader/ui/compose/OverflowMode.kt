/*
 * Names four overflow choices, from never overflowing to not shown.
 */
package com.norvezo.reader.ui.compose

enum class OverflowMode {
    NEVER_OVERFLOW,
    IF_NECESSARY,
    ALWAYS_OVERFLOW,
    NOT_SHOWN
}
