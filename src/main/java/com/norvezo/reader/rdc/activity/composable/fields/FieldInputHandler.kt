package com.norvezo.reader.rdc.activity.composable.fields

import com.norvezo.reader.rdc.viewmodel.FieldState.TextState
import com.norvezo.reader.rdc.viewmodel.FieldUpdate
import events.EventSender

// selector 0 handles typed text, 1 a scanned barcode; both send the same update
class FieldInputHandler(
    private val sender: EventSender<FieldUpdate>,
    private val fieldState: TextState,
    private val selector: Int
) : (String) -> Unit {

    /**
     * Every string, even an empty one, goes to updateFactory unchanged and is sent at once.
     * Nothing is trimmed or validated.
     */
    override fun invoke(s: String) {
        if (selector == 0) {
            sender.send(fieldState.updateFactory(s))
        } else {
            sender.send(fieldState.updateFactory(s))
        }
    }
}
