/*
 * View event carrying the click action that discards unsaved changes.
 */
package com.norvezo.reader.bravarix.viewmodel

import actions.ClickAction

class DiscardUnsavedChanges(
    val onDiscard: ClickAction
) : BravaRixViewEvent
