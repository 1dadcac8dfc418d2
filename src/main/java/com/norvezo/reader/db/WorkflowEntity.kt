/*
 * Defines the Room row for the workflow table. workflowId is not generated, so each row keeps the
 * id it is given, and WorkflowQueries.insert overwrites any workflow with the same id.
 */
package com.norvezo.reader.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "workflow")
data class WorkflowEntity (
    @PrimaryKey(autoGenerate = false)
    var workflowId: Int = 0,
    @ColumnInfo(name = "title")
    var title: String? = null,
    @ColumnInfo(name = "steps")
    var steps: String? = null,
    @ColumnInfo(name = "validationTrigger")
    var validationTrigger: String? = null,
    @ColumnInfo(name = "ordering")
    var ordering: Int? = null,
    @ColumnInfo(name = "onlyManualReads")
    var onlyManualReads: Boolean = false
)
