/*
 * A serializable location code record whose identity is its lid: equality, hash code and
 * entityPrimaryId all use lid. Sorting uses displayOrder then name, and the text form joins code
 * and name.
 */
package com.norvezo.reader.db

import app.db.EntityWithId

import com.google.common.base.Strings
import com.norvezo.reader.db.utils.NullSafeComparator

import java.io.Serializable

class LocationCodeEntity: Serializable, EntityWithId, Comparable<LocationCodeEntity>
{
    override fun entityPrimaryId(): Int = lid

    var lid = 0

    var code: String? = null

    var name: String? = null

    var displayOrder = 0

    /**
     * A null code becomes empty and a null name prints as "null". For example, a null code with
     * name "Hall" gives " Hall", and trimming turns it into "Hall".
     */
    override fun toString(): String = (Strings.nullToEmpty(code) + " " + name).trim { it <= ' ' }

    override fun equals(other: Any?): Boolean
    {
        if(this === other)
            return true
        if(null == other || LocationCodeEntity::class.java != other.javaClass)
            return false
        val that = other as LocationCodeEntity
        return lid == that.lid
    }

    override fun hashCode(): Int = lid

    //sort with displayorder, then name
    override fun compareTo(other: LocationCodeEntity): Int
    {
        // Ties on displayOrder fall through to name, so two entities with different lids can
        // compare as equal.
        var result = NullSafeComparator.compare(displayOrder, other?.displayOrder)
        if (result == 0)
            result = NullSafeComparator.compare(name, other?.name)

        return result
    }
}
