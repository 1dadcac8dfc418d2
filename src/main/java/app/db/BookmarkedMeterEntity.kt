/*
 * Room table that stores bookmarked meters, one row per meter id, with an index on that id.
 */
package app.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/** mid is meter id */
@Entity( tableName = "bookmarkedmeter",
    indices = [Index(value = ["mid"], name = "idx_bookmarked_mid")])
data class BookmarkedMeterEntity(@PrimaryKey var mid: Int) : EntityWithId {
    override fun entityPrimaryId(): Int = mid
}
