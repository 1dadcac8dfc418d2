package com.norvezo.reader.screens.settings

/**
 * An item of the settings list shown inline in its parent's content (a section header row) rather
 * than as a row that opens something.
 */
sealed interface InlineContent : StableKeyed
