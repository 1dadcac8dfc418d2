/*
 * Builds small closures for the settings screen: one hides a dialog, and one pairs dark-mode
 * labels with their stored values.
 */
package com.norvezo.reader.screens.settings

import android.content.Context
import androidx.compose.runtime.MutableState

internal fun DialogDismissAction(dialogVisible: MutableState<Boolean>) =
    fun() {
        dialogVisible.value = false
    }

internal fun DarkModeOptionsLoader(context: Context) =
    fun(): List<Pair<Any?, String>> {
        val labels = context.resources.getStringArray(Resources.R.array.darkModeEntries)
        val values = context.resources.getStringArray(Resources.R.array.darkModeValues)
        // zip stops at the shorter array, so an unmatched trailing label or value is dropped.
        return labels.zip(values)
    }
