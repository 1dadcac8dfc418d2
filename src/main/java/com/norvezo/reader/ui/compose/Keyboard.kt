/*
 * Names the two keyboard states, Opened and Closed, as plain constants.
 */
package com.norvezo.reader.ui.compose

enum class Keyboard { Opened, Closed }
