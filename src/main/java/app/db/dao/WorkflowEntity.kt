/*
 * Maps one row of the workflows table, keyed by a caller-supplied id. It holds a nullable title,
 * steps, validation trigger and ordering, plus an onlyManualReads flag that defaults to false.
 */
package app.db.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "workflows"
)
data class WorkflowEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var workflowId: Int = 0,

    @ColumnInfo(name = "title")
    var title: String? = null,

    @ColumnInfo(name = "steps")
    var steps: String? = null,

    @ColumnInfo(name = "validationtrigger")
    var validationTrigger: String? = null,

    @ColumnInfo(name = "ordering")
    var ordering: Int? = null,

    @ColumnInfo(name = "onlymanualreads")
    var onlyManualReads: Boolean = false
)
