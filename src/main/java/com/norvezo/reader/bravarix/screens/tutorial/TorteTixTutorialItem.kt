/*
 * Describes one tutorial page: a title string, body paragraph strings, its visual kind and an
 * optional title icon drawable.
 */
package com.norvezo.reader.bravarix.screens.tutorial

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class TorteTixTutorialItem(
    @param:StringRes val title: Int,
    @param:StringRes val body: List<Int>,
    val visual: TorteTixTutorialVisual,
    @param:DrawableRes val titleIcon: Int? = null
)
