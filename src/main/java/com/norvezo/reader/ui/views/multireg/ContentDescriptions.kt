package com.norvezo.reader.ui.views.multireg

// Object for storing content descriptions to add to images to improve accessibility
object ContentDescriptions {
    /**
     * Each label here is paired with its matching drawable in toDrawable, so it must describe that
     * image.
     */
    const val amberArrowUp = "Amber arrow up"
    const val amberArrowDown = "Amber arrow down"
    const val redArrowUp = "Red arrow up"
    const val redArrowDown = "Red arrow down"
}
