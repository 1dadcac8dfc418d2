/*
 * Stores route metadata as type and value string pairs; an unsaved row reports -1 as its primary
 * id.
 */
package app.db.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "routedata")
data class RouteDataEntity(
    @PrimaryKey(autoGenerate = true)
    var routeDataId: Int? = null,

    var type: String = "",
    var value: String = ""
) : DbEntity {
    override fun entityPrimaryId(): Int = routeDataId ?: -1
}
