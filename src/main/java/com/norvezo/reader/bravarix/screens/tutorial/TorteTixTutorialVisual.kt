/*
 * Lists the page kinds that decide which layout and example each tutorial item uses.
 */
package com.norvezo.reader.bravarix.screens.tutorial

enum class TorteTixTutorialVisual {
    Animations,
    AnimationsDetail,
    Conclusions,
    Partial,
    PartialReasons,
    Controls,
}
