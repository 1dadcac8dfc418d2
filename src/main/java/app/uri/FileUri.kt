/*
 * Converts between Uri, String and File; toFile throws IllegalArgumentException unless the Uri has
 * a file scheme and a non-null path.
 */
package app.uri

import android.net.Uri
import java.io.File

fun Uri.toFile(): File {
    require(scheme == "file") { "Uri lacks 'file' scheme: $this" }
    return File(path ?: throw IllegalArgumentException("Uri path is null: $this"))
}

fun String.toUri(): Uri = Uri.parse(this)
fun File.toUri(): Uri = Uri.fromFile(this)
