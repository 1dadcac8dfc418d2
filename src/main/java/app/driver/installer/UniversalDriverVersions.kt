/*
 * Gson-mapped list of entries, where lastversion stays a raw string rather than a Version.
 */
package app.driver.installer

import com.google.gson.annotations.SerializedName

data class UniversalDriverVersions(
	@SerializedName("versions") val versions: List<UniversalDriverVersion>,
	@SerializedName("lastversion") val lastversion: String
)
