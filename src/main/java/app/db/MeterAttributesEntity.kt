/*
 * Room row of meter attributes, keyed by maid and indexed on mbid; DbOperationLambda operation 0
 * reads it column by column, and its id fields default to -1.
 */
package app.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "meterattributes", indices = [Index(value = ["mbid"], name = "idx_ma_mbid2")])
data class MeterAttributesEntity(
    @PrimaryKey var maid: Int = -1,
    var mbid: Int = -1,
    var mmid: Int = -1,
    var mnsid: Int = -1,
    var muid: Int = -1,
    var mfid: Int = -1,
    var name: String? = null,
    var multireg: Boolean = false,
    var mainRegisterName: String? = null
) : EntityWithId {
  override fun entityPrimaryId(): Int = maid
}
