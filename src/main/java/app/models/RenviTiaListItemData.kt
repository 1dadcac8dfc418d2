/*
 * Immutable list-row data; the comment defaults to empty and the read and unread counts to zero.
 */
package app.models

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
