/*
 * Names three selection rules: zero or one, exactly one, zero or more.
 */
package com.norvezo.reader.ui.compose

enum class SelectionMode {
    ZeroOrOne,

    OneOnly,

    ZeroOrMore
}
