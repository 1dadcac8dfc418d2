/*
 * Writes configuration profiles as files into one app external directory.
 * deleteAndReplaceAllProfiles removes the whole folder, writes each profile, and returns records
 * that pair the profile and its source with the written path. The file extension depends on the
 * profile type and miuType. Write failures are logged and surface as a null path, which drops that
 * profile from the returned list.
 */
package com.norvezo.common.model

import com.norvezo.common.model.route.Route
import com.norvezo.reader.db.utils.FileUtils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.nio.charset.Charset

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class ConfigProfileFolder(private val folderName: String) {
    /**
     * The directory is resolved once, at construction.
     */
    val folderFile: File = FileUtils.getNorvezoAppExternalFilesDir(folderName)

    val fullPath: String = folderFile.path

    private fun isJSONProfile(profile: ConfigurationProfile): Boolean
    {
        // Only provisioning profiles whose miuType is none of the three listed names are written
        // as .json. All others are written as .xml.
        return profile.profileType == ProfileType.PROVISIONING.profileType
                && profile.miuType != CYBLE_5
                && profile.miuType != INTELIS_V2
                && profile.miuType != "Intelis NBIoT"
    }

    @Throws(IOException::class)
    fun deleteAllProfiles() {
        val profileFolder = folderFile
        if (profileFolder.exists()) {
            FileUtils.delete(profileFolder)
        }
    }

    @Throws(IOException::class)
    fun deleteAndReplaceAllProfiles(profiles: ConfigurationProfiles, route: Route): List<RfctConfigurationProfile> {
        val profilePaths = ArrayList<RfctConfigurationProfile>()
        // Deletion happens before any write, so a profile that fails to write is simply absent
        // afterwards.
        deleteAllProfiles()

        profiles.profileSource.forEach {
            val path = writeProfile(it.profile, route)
            // Null profiles and failed writes are skipped, so the result can be shorter than
            // profileSource.
            if (path != null) {
                profilePaths.add(RfctConfigurationProfile(it.profile, it.profileSource, path))
            }
        }

        return profilePaths
    }

    fun getConfigFile(profile: ConfigurationProfile): File
    {
        val fileType = if (isJSONProfile(profile)) ".json" else ".xml"
        // The file name is norvezoName plus the extension, so two profiles with the same name and
        // type overwrite each other.
        return File(folderFile, profile.norvezoName + fileType)
    }

    fun writeProfile(profile: ConfigurationProfile?, route: Route): String?
    {
        if (profile == null) {
            return null
        }

        // Strip any byte order mark from the profile content
        val profileContent = profile.getProfile(route).replace("\ufeff", "")

        val file = getConfigFile(profile)
        // Non-null because the file is built with folderFile as its parent.
        val parent = file.parentFile!!
        if (!parent.exists()) {
            // A mkdirs failure is only logged. Opening the stream then fails and the method
            // returns null.
            if (!parent.mkdirs()) {
                log.warn("Cannot create directory $parent")
            }
        }

        val encoding = "UTF-8"
        val charset = Charset.forName(encoding)
        // The writer uses this encoder as given, so text it cannot encode, such as an unpaired
        // surrogate, makes write throw. That exception is caught below.
        val encoder = charset.newEncoder()

        val outputStreamWriter: OutputStreamWriter
        try {
            outputStreamWriter = OutputStreamWriter(FileOutputStream(file), encoder)
        } catch (e: Exception) {
            log.error("Error writing config file", e)
            return null
        }

        try {
            // use closes the writer and its file stream even when write throws.
            outputStreamWriter.use {
                it.write(profileContent)
                it.flush()
            }
        } catch (e: Exception) {
            log.error("Error writing config file", e)
            return null
        }

        return file.path
    }

    /**
     * Links a profile and its source to the path it was written to.
     */
    class RfctConfigurationProfile(
        val profile: ConfigurationProfile? = null,
        val reason: ProfileSource? = null,
        var path: String? = null,
        var url: String? = null
    )

    companion object {
        private val log: Logger = LoggerFactory.getLogger(ConfigProfileFolder::class.java)

        const val CYBLE_5 = "Cyble 5"
        const val INTELIS_V2 = "Intelis wSource"
        const val INTELIS_NBIOT = "IntelisWaterCellular"
    }
}
