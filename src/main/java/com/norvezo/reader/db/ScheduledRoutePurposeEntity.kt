/*
 * Defines the Room row for the scheduledroutepurposes table. Its cpid column is an indexed foreign
 * key to cpid in the ConfigProfileEntity table. srpid is exposed as the ReaderEntity id, and
 * ScheduledRoutePurposeQueries uses it for getById and as the _id column of getAllIds.
 */
package com.norvezo.reader.db

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.norvezo.reader.db.model.FastTags
import com.norvezo.reader.db.model.ProvisionningMode

@Entity(
    tableName = "scheduledroutepurposes",
    foreignKeys = [
        ForeignKey(entity = ConfigProfileEntity::class, parentColumns = ["cpid"], childColumns = ["cpid"])
    ],
    indices = [
        Index(value = ["cpid"])
    ]
)
class ScheduledRoutePurposeEntity : ReaderEntity {
    /**
     * Left at 0, Room treats the key as unset and SQLite assigns one on insert. Any other value is
     * written as given, and insertOrReplace then overwrites that row.
     */
    @PrimaryKey(autoGenerate = true)
    var srpid: Int = 0

    var rdcsid: Int = 0
    var cpid: Int = 0
    var name: String? = null
    var description: String? = null
    var instruction: String? = null
    var configurationPurpose: Boolean = false
    var isRequireComment: Boolean = false
    var isExcludeReadingFromDriveBy: Boolean = false
    var provisionningId: Int = 0
    var cpids:IntArray = IntArray(0)
    var isAllowNonPurposeComments: Boolean = false
    var isAllowOtherPurposeComments: Boolean = false
    var isRequirePhoto: Boolean = false
    var provisionningName: String = ""
    var provisionningMode: ProvisionningMode = ProvisionningMode.None
    var provisionningConfigProfiles: IntArray = IntArray(0)
    var tags: FastTags = FastTags()

    /**
     * Prints only name, description and instruction. Ids, flags and arrays stay out of log text.
     */
    override fun toString(): String {
        return "ScheduledRoutePurposeEntity{" +
                "name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", instruction='" + instruction + '\'' +
                '}'
    }

    override fun entityPrimaryId(): Int {
        return srpid
    }
}
