/*
 * Mutable category record whose isLocationType compares systemType with the location constant; a
 * null systemType gives false.
 */
package com.norvezo.common.model

class PhotoCategory {
    var pcid: Int = 0
    var name: String? = null
    var systemType: String? = null
    var displayOrder: Int = 0

    companion object {
        const val SYSTEM_TYPE_LOCATION = "location"
    }

    val isLocationType: Boolean
        get() = SYSTEM_TYPE_LOCATION == this.systemType
}
