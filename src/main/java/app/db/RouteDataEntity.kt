/*
 * Room row for the "routedata" table holding type/value string pairs. The id reads as -1 until
 * routeDataId is generated.
 */
package app.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "routedata",
        foreignKeys = [])
data class RouteDataEntity(

        @PrimaryKey(autoGenerate = true) var routeDataId: Int? = null,
        var type: String = "",
        var value: String = "",
) : EntityWithId {

    override fun entityPrimaryId(): Int {
        return routeDataId ?: -1
    }

}
