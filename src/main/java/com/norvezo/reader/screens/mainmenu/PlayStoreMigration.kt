/*
 * Defines the three levels of the Play Store migration prompt.
 */
package com.norvezo.reader.screens.mainmenu

 class PlayStoreMigration {
    internal enum class State {
        NONE, SUGGEST, REQUIRED
    }
}
