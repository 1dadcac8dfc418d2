/*
 * Holds a source file path together with a destination directory path.
 */
package com.norvezo.common.utils

class ZipFileEntry(
    val srcFilePath: String,
    val dstDirectory: String
)
