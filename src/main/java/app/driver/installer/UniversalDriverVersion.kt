/*
 * Gson-mapped JSON entry whose private version string is wrapped in a new Version on every
 * computedVersion read.
 */
package app.driver.installer

import com.google.gson.annotations.SerializedName
import com.norvezo.common.utils.Version

data class UniversalDriverVersion(
	@SerializedName("name") val name: String,
	@SerializedName("version") private val version: String,
	@SerializedName("description") val description: String,
	@SerializedName("filepath") val filepath: String
) {
	val computedVersion get() = Version(version)
}
