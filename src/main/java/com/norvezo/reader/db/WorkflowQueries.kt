/*
 * Room DAO that looks up workflows by validation trigger or id and upserts them.
 */
package com.norvezo.reader.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface WorkflowQueries {
    /**
     * A null trigger yields an empty list, since validationTrigger=NULL never holds.
     */
    @Query("SELECT * FROM workflow WHERE validationTrigger=:validationTrigger")
    fun getAllForTrigger(validationTrigger: String?): MutableList<WorkflowEntity>

    /**
     * Returns null when no workflow has that id.
     */
    @Query("SELECT * FROM workflow WHERE workflowId=:workflowId")
    fun getById(workflowId: Int): WorkflowEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(workflowEntity: WorkflowEntity)
}
