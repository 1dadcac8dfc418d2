/*
 * A serializable pipe type identified by id and name. equals and hashCode use both fields, and
 * toString returns only the name.
 */
package com.norvezo.common.model

import java.io.Serializable

/**
 * Both fields are mutable, so changing either one changes the results of equals and hashCode.
 */
data class MeterPipeType(
        var id: Int = -1,
        var name: String = ""
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is MeterPipeType)
            return false
        if (id != other.id)
            return false
        if (name != other.name)
            return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return name
    }
}
