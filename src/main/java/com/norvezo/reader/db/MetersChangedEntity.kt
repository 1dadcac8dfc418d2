/*
 * Room entity for MeterConfigurationChange, recording one change to a meter's MIU and collection
 * method as old and updated pairs. It also holds install dates, linked read ids and cancelled and
 * pending flags.
 */
package com.norvezo.reader.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.norvezo.reader.db.model.CollectionMethod
import org.joda.time.DateTime

@Entity(tableName = "MeterConfigurationChange")
class MetersChangedEntity(
    @PrimaryKey(autoGenerate = true)
    var cid: Int = 0, // PK

    var mid: Int = 0, // MeterId
    var meterserial: String = "",

    var oldMiu: String? = "",
    var updatedMiu: String? = "",

    var oldCollectionMethod: CollectionMethod? = CollectionMethod.Eyeball,
    var updatedCollectionMethod: CollectionMethod? = CollectionMethod.Eyeball,

    var cancelled: Boolean = false,

    var replacementReadId: Int = 0,
    var configurationReadId: Int = 0,

    var oldMiuInstallDate: DateTime? = null,
    var newMiuInstallDate: DateTime? = null,

    var pending: Boolean = false

): ReaderEntity, app.db.EntityWithId {
    /**
     * Starts a change record from a meter's current MIU and method. cid stays 0 so Room's
     * autoGenerate assigns the key on insert. The updated fields keep their defaults of empty
     * string and Eyeball until set.
     */
    constructor(mid: Int, miuString: String, collectionMethod: CollectionMethod):
            this(mid = mid, oldMiu = miuString, oldCollectionMethod = collectionMethod)

    override fun entityPrimaryId() = cid
}
