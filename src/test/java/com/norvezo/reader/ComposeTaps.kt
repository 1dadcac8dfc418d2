package com.norvezo.reader

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull

/**
 * Taps Compose elements in the tests as a user would: the element showing a text, described by
 * it or tagged with it, in any window of the app (menus drop down in windows of their own).
 */
object ComposeTaps {
    /** Taps the first clickable element showing [label]; false when no window shows one. */
    @JvmStatic
    fun tap(label: String): Boolean {
        for (root in windowRoots()) {
            for (owner in composeRoots(root)) {
                for (node in owner.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)) {
                    val config = node.config
                    val labels = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
                        listOfNotNull(config.getOrNull(SemanticsProperties.TestTag))
                    val click = config.getOrNull(SemanticsActions.OnClick)?.action
                    if (click != null && label in labels) {
                        click()
                        return true
                    }
                }
            }
        }
        return false
    }

    /** The root views of the app's windows, the activity's and those of popups and dialogs. */
    private fun windowRoots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance)
        @Suppress("UNCHECKED_CAST")
        return ArrayList(views as List<View>).reversed()
    }

    private fun composeRoots(view: View): List<ViewRootForTest> {
        if (view is ViewRootForTest) return listOf(view)
        if (view !is ViewGroup) return emptyList()
        return (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
    }
}
