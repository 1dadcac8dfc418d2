/*
 * Enumerates the background transponder kinds; declaration order fixes each constant's ordinal.
 */
package com.norvezo.domain.system

enum class BackgroundTransponderType {
    Radian,
    Master5,
    Bridetra,
    MichaelRac,
    Homerider,
    Norvovia,
}
