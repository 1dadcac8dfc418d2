package com.norvezo.reader.rdc.activity.composable.states

import android.net.Uri

data class PhotoUriState(
    val uri: String
) {
    /** The photo's URI in parsed form */
    val asUri: Uri get() = parsedUri
    /** Last path segment of the URI, or empty if there is none */
    val fileName: String get() = parsedUri.lastPathSegment ?: ""

    private val parsedUri: Uri = Uri.parse(uri)

    /**
     * Needs a name starting "mid<mid>" and ending .jpg or .jpeg in any case; mid 1 also accepts
     * mid12.jpg.
     */
    fun isValidPathForMid(mid: Int) =
        parsedUri.lastPathSegment?.startsWith("mid${mid}") == true
            && (Uri.parse(uri).lastPathSegment?.endsWith(".jpeg", ignoreCase=true) == true
        || Uri.parse(uri).lastPathSegment?.endsWith(".jpg", ignoreCase=true) == true)
}
