package com.norvezo.syvivik.viewmodel.syvivik

import app.ids.StringIds
import com.norvezo.syvivik.composable.effects.ToastMessage
import resources.asStringRes

/**
 * Tells the user, through a toast message, that the requested menu action has no effect.
 */
private suspend fun MeterReadingState.checkIfMenuActionsSupportedWithFeedback() {
    // Every call emits this toast. Nothing here checks the action, so any caller gets the same
    // message.
    syviVikContent.syviVikEffects.toastMessages.emit(
        ToastMessage(
            message = StringIds.menu_item_no_effect.asStringRes(applicationContext),
            0
        )
    )
}
