package com.norvezo.syvivik.domain.validation

/**
 * Consumption status of a register as shown on the form and the meter list: red or amber, above
 * (High) or below (Low) the expected range, or None when within it.
 */
enum class VisualSummary {
    None,
    RedHigh,
    RedLow,
    AmberHigh,
    AmberLow,
}
