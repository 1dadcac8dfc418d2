/*
 * Enumerates seven fixed chip options, Serial through Equals, in declared order.
 */
package com.norvezo.ui.theme.semantics

enum class FilterChip {
    Serial,
    Meter,
    Account,
    Schedule,
    Contains,
    StartsWith,
    Equals,
}
