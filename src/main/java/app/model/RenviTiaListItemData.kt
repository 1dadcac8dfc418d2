/*
 * Immutable list-row values: reference, location and meter counts, with comment and read counts
 * defaulted.
 */
package app.model

data class RenviTiaListItemData(
    val gid: Int,
    val ref: String,
    val location: String,
    val totalMeterCount: Int,
    val comment: String = "",
    val readCount: Int = 0,
    val unreadCount: Int = 0,
    val unsupportedItemCount: Int
)
