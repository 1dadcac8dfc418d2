package com.norvezo.common.masters.itronwmbusdriver

import android.content.Context
import java.io.IOException

/**
 * The driver license files bundled with the app as assets. A kind of license (e.g. "wmbuslicense",
 * "rfctlicense") may be bundled in several versions whose file names start with that kind; the
 * latest is the one whose name sorts last.
 */
object ItronLicense {

    /** The file name of the latest bundled license of the kind, or null when none is bundled. */
    @JvmStatic
    fun getLatestLicense(context: Context, kind: String): String? {
        val names = try {
            context.assets.list("")
        } catch (e: IOException) {
            null
        } ?: return null
        return names.filter { it.startsWith(kind) }.maxOrNull()
    }

    /** The content of the latest bundled license of the kind, or null when none is bundled. */
    @JvmStatic
    fun getLicenseFileAsBytes(context: Context, kind: String): ByteArray? {
        val name = getLatestLicense(context, kind) ?: return null
        return context.assets.open(name).use { it.readBytes() }
    }
}
