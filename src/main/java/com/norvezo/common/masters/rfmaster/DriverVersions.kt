/*
 * Holds the list that Gson fills from the "Driver versions" key.
 */
package com.norvezo.common.masters.rfmaster

import com.norvezo.common.reading.core.DriverVersion
import com.google.gson.annotations.SerializedName
class DriverVersions {
    @SerializedName("Driver versions")
    var list: List<DriverVersion> = emptyList()
}
