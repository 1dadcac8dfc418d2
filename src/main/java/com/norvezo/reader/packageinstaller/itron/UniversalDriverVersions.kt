/*
 * Pairs a list of universal driver entries with a separate lastversion string.
 */
package com.norvezo.reader.packageinstaller.itron

internal data class UniversalDriverVersions(val versions: List<UniversalDriverVersion>, val lastversion: String)
