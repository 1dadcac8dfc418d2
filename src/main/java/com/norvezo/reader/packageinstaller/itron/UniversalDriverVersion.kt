/*
 * Holds one universal driver entry; computedVersion builds a new Version from the version string
 * on every read.
 */
package com.norvezo.reader.packageinstaller.itron

import com.norvezo.common.utils.Version

internal data class UniversalDriverVersion(val name: String, private val version: String, val description: String, val filepath: String) {

    val computedVersion: Version
        get() = Version(version)
}
