/*
 * Names four configuration intentions, with None standing for the absence of one.
 */
package com.norvezo.reader.ui.views

enum class ConfigIntention {
    Configure,
    AddMiu,
    ReplaceMeter,
    None
}
