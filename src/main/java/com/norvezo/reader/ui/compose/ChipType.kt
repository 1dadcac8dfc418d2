/*
 * Names two chip styles, Pill and Tile, as plain enum constants.
 */
package com.norvezo.reader.ui.compose

enum class ChipType { Pill, Tile }
