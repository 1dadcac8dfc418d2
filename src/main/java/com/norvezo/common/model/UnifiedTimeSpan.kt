/*
 * Enumerates fixed time-span constants, with unknown declared last after in_the_past.
 */
package com.norvezo.common.model

enum class UnifiedTimeSpan {
    now,
    today,
    this_week,
    this_month,
    this_year,
    previous_day,
    previous_week,
    previous_month,
    previous_year,
    in_the_past,
    unknown
}
