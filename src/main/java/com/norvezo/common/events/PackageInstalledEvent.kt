/*
 * Bundles an Android Context with a package name as one immutable value.
 */
package com.norvezo.common.events

import android.content.Context

data class PackageInstalledEvent(
    val context: Context,
    val packageName: String
)
