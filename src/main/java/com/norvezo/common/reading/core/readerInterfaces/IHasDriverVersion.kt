/*
 * Declares driver version management: querying the current Version, listing available
 * DriverVersion entries and downloading one by its version string.
 */
package com.norvezo.common.reading.core.readerInterfaces

import com.norvezo.common.reading.core.DriverVersion
import com.norvezo.common.utils.Version

interface IHasDriverVersion : IWirelessReaderAction {
    @Throws(Exception::class)
    fun getCurrentDriverVersion(): Version
    /**
     * Takes a plain String, not a Version.
     */
    @Throws(Exception::class)
    fun downloadSpecificDriverVersion(version: String)
    @Throws(Exception::class)
    fun getAvailableDriverVersions(): List<DriverVersion>
}
