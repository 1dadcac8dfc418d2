/*
 * Immutable, serializable snapshot of progress state, with combine merging a newer, possibly
 * partial report over an older one field by field.
 */
package com.norvezo.common.ui

import java.io.Serializable

data class ProgressReport(
    val title: String = "",
    val message: String = "",
    /** Progress [some number of items], starting at 0. */
    val progress: Int = 0,
    val total: Int = 0
) : Serializable {

    companion object {
        @JvmStatic
        fun combine(report1: ProgressReport, report2: ProgressReport?): ProgressReport {
            return when {
                report2 == null -> report1 // no change
                else -> {
                    // A total above zero means report2 carries counts, so progress and total come
                    // from it together; e.g. old (3 of 10) with new (0 of 0) stays 3 of 10. Empty
                    // text in report2 keeps report1's text.
                    val totalChanged = report2.total > 0
                    ProgressReport(
                        title = if (report2.title.isNotEmpty()) report2.title else report1.title,
                        message = if (report2.message.isNotEmpty()) report2.message else report1.message,
                        progress = if (totalChanged) report2.progress else report1.progress,
                        total = if (totalChanged) report2.total else report1.total
                    )
                }
            }
        }
    }
}
